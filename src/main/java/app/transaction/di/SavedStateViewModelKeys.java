package app.transaction.di;

import app.text.ObfuscatedStrings;

// Keeps the ViewModel type of a lazy class key referenced, together with its key name.
public final class SavedStateViewModelKeys {
  /**
   * Not assigned in this class. Only its declared type matters, which keeps SavedStateViewModel
   * referenced.
   */
  static SavedStateViewModel keepFieldType;
  public static String lazyClassKeyName = ObfuscatedStrings.getString("qNEL");
}
