/*
 * Keeps a key name string, looked up at class load, beside a BaseWebViewModel-typed field.
 */
package app.ui.config;

import app.text.ObfuscatedStrings;

public final class LazyClassKeyHolder {
  public static String lazyClassKeyName = ObfuscatedStrings.getString("qNPa7");

  static BaseWebViewModel keepFieldType;
}
