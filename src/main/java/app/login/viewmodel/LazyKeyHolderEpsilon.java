package app.login.viewmodel;

import app.text.ObfuscatedStrings;

// Holds the class name used as a lazy map key, with a field that keeps the keyed type.
public final class LazyKeyHolderEpsilon {
  public static String lazyClassKeyName = ObfuscatedStrings.getString("qafT");

  /**
   * Same keyed type as LazyKeyHolderDelta, under a different lookup string.
   */
  static LoginViewModel keepFieldType = null;
}
