/*
 * Holds a key string computed at class load, typed to AddCardViewModel.
 */
package app.cards.di3;

import app.text.ObfuscatedStrings;

public final class ClassKeyHolder5 {
  public static String lazyClassKeyName =
      ObfuscatedStrings.getString("qqBaQ");

  static AddCardViewModel keepFieldType;
}
