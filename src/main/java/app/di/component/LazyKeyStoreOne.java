/*
 * Holds a string key that is set once when the class loads. It also declares a
 * ReferrerTracker-typed field that is never assigned here.
 */
package app.di.component;

import app.text.ObfuscatedStrings;

public final class LazyKeyStoreOne {
  static ReferrerTracker keepFieldType;

  public static String lazyClassKeyName;

  static {
    lazyClassKeyName = ObfuscatedStrings.getString("qapa");
  }

  public LazyKeyStoreOne() {
  }
}
