/*
 * Pairs a string key, computed once at class load, with AddCardCompleteViewModel.
 */
package app.cards.di3;

import app.text.ObfuscatedStrings;

public final class LazyKeyHolderC {
    public static String lazyClassKeyName = ObfuscatedStrings.getString("qqBaM");
    static AddCardCompleteViewModel keepFieldType;
}
