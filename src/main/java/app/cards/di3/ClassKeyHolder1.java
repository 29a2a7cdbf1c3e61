/*
 * Holds a key string computed when the class loads, tied by field type to CardListViewModel.
 */
package app.cards.di3;

import com.app.cards.main.viewmodel.CardListViewModel;

import app.text.ObfuscatedStrings;

public final class ClassKeyHolder1 {
  public static String lazyClassKeyName =
      ObfuscatedStrings.getString("qqBav");

  static CardListViewModel keepFieldType;
}
