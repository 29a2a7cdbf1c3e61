package app.login.viewmodel;

import app.text.ObfuscatedStrings;

// Holds the class name used as a lazy map key, with a field that keeps the keyed type.
public final class LazyKeyHolderBeta {
  public static String lazyClassKeyName = ObfuscatedStrings.getString("qafD");

  /**
   * Same keyed type as LazyKeyHolderAlpha, under a different lookup string.
   */
  static LoginViewModel keepFieldType = null;
}
