package app.transaction.di;

import app.text.ObfuscatedStrings;

// Keeps the ViewModel type of a lazy class key referenced, together with its key name.
public final class AnalyticsViewModelKeys {
  /**
   * Not assigned in this class. Only its declared type matters, which keeps CardTransactionsViewModel
   * referenced.
   */
  static CardTransactionsViewModel keepFieldType;
  public static String lazyClassKeyName = ObfuscatedStrings.getString("qNEl");
}
