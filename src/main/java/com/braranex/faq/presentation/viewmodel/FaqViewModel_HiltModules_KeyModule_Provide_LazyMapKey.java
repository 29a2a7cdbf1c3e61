/*
 * Holds the key name for KeyModule's lazy class-keyed map entry, read once when the class loads.
 */
package com.braranex.faq.presentation.viewmodel;

import app.text.ObfuscatedStrings;

public final class FaqViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = ObfuscatedStrings.getString("qquf");

  static FaqViewModel keepFieldType;
}
