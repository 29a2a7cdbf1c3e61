/*
 * Pairs a string key, computed once at class load, with AddCardDefaults.
 */
package app.cards.di3;

import app.text.ObfuscatedStrings;

public final class LazyKeyHolderB {
    public static String lazyClassKeyName = ObfuscatedStrings.getString("qqB6m");
    static AddCardDefaults keepFieldType;
}
