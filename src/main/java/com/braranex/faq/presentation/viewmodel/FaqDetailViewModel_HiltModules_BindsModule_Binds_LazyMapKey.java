/*
 * Holds the key name for BindsModule's lazy class-keyed map entry, read once when the class loads.
 */
package com.braranex.faq.presentation.viewmodel;

import app.text.ObfuscatedStrings;

public final class FaqDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = ObfuscatedStrings.getString("qquq");

  static FaqDetailViewModel keepFieldType;
}
