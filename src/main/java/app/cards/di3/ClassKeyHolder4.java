/*
 * Holds a key string computed at class load, typed to MoreOptionsViewModel.
 */
package app.cards.di3;

import app.text.ObfuscatedStrings;

public final class ClassKeyHolder4 {
  public static String lazyClassKeyName =
      ObfuscatedStrings.getString("qqBqL");

  static MoreOptionsViewModel keepFieldType;
}
