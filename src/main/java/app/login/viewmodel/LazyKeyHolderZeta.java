package app.login.viewmodel;

import app.text.ObfuscatedStrings;

// Holds the class name used as a lazy map key, with a field that keeps the keyed type.
public final class LazyKeyHolderZeta {
  public static String lazyClassKeyName = ObfuscatedStrings.getString("qafaK");

  /**
   * Same keyed type as LazyKeyHolderGamma, under a different lookup string.
   */
  static LoginViewModel3 keepFieldType = null;
}
