package app.transaction.di;

import app.text.ObfuscatedStrings;

// Keeps the ViewModel type of a lazy class key referenced, together with its key name.
public final class TransactionsKeys {
  /**
   * Not assigned in this class. TransactionsLazyKeys also references TransactionsViewModel, with a
   * different key string.
   */
  static TransactionsViewModel keepFieldType;
  public static String lazyClassKeyName = ObfuscatedStrings.getString("qNEC");
}
