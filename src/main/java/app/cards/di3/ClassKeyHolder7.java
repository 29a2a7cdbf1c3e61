/*
 * Holds a key string computed at class load, typed to MyCardViewModel.
 */
package app.cards.di3;

import app.text.ObfuscatedStrings;

public final class ClassKeyHolder7 {
  public static String lazyClassKeyName =
      ObfuscatedStrings.getString("qqBa5");

  static MyCardViewModel keepFieldType;
}
