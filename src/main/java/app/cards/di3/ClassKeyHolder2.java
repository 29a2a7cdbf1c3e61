/*
 * Holds a key string computed at class load, typed to AddCardDefaults.
 */
package app.cards.di3;

import app.text.ObfuscatedStrings;

public final class ClassKeyHolder2 {
  public static String lazyClassKeyName =
      ObfuscatedStrings.getString("qqBao");

  static AddCardDefaults keepFieldType;
}
