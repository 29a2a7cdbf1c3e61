package app.cards.di3;

import app.text.ObfuscatedStrings;

public final class LazyKeyNameE {
    /**
     * Set once during class initialization. Because it is non-final, it can be replaced later.
     */
    public static String lazyClassKeyName = ObfuscatedStrings.getString("qqBa9");

    // Keeps the keyed view model class referenced for lazy class-key lookup.
    static MyCardDetailsViewModel keepFieldType;
}
