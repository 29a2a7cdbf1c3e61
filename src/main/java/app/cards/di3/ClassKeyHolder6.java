/*
 * Holds a key string computed at class load, typed to MyCardViewModel.
 */
package app.cards.di3;

import app.text.ObfuscatedStrings;

public final class ClassKeyHolder6 {
  public static String lazyClassKeyName =
      ObfuscatedStrings.getString("qqBar");

  static MyCardViewModel keepFieldType;
}
