package app.login.viewmodel;

import app.text.ObfuscatedStrings;

// Holds the class name used as a lazy map key, with a field that keeps the keyed type.
public final class LazyKeyHolderAlpha {
  public static String lazyClassKeyName = ObfuscatedStrings.getString("qafE");

  /**
   * Shares LoginViewModel with LazyKeyHolderBeta; only the lookup string differs.
   */
  static LoginViewModel keepFieldType = null;
}
