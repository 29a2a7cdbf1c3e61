package app.login.viewmodel;

import app.text.ObfuscatedStrings;

// Holds the class name used as a lazy map key, with a field that keeps the keyed type.
public final class LazyKeyHolderGamma {
  public static String lazyClassKeyName = ObfuscatedStrings.getString("qaf1");

  /**
   * Shares LoginViewModel3 with LazyKeyHolderZeta; only the lookup string differs.
   */
  static LoginViewModel3 keepFieldType = null;
}
