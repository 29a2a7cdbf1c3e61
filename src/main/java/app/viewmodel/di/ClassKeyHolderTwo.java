package app.viewmodel.di;

import app.text.StringDecoder;

// Keeps the view model class referenced for its @LazyClassKey entry.
public final class ClassKeyHolderTwo {
  static SettingsViewModel keepFieldType;

  /**
   * Computed once by StringDecoder, when this class is first initialized.
   */
  public static String lazyClassKeyName = StringDecoder.getString("anJ");
}
