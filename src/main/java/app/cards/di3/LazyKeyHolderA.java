/*
 * Pairs a string key, computed once at class load, with MyCardDetailsViewModel.
 */
package app.cards.di3;

import app.text.ObfuscatedStrings;

public final class LazyKeyHolderA {
    public static String lazyClassKeyName = ObfuscatedStrings.getString("qqBau");
    static MyCardDetailsViewModel keepFieldType;
}
