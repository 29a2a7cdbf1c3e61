/*
 * Keeps a key name string, looked up at class load, beside a BaseWebViewModel-typed field.
 */
package app.ui.config;

import app.text.ObfuscatedStrings;

public final class LazyClassKeyRegistry {
  public static String lazyClassKeyName = ObfuscatedStrings.getString("qNPan");

  static BaseWebViewModel keepFieldType;
}
