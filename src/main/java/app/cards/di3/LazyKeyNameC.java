package app.cards.di3;

import app.text.ObfuscatedStrings;

public final class LazyKeyNameC {
    /**
     * Resolved once during class initialization. The field is non-final, so it can be reassigned.
     */
    public static String lazyClassKeyName = ObfuscatedStrings.getString("qqBag");

    // Keeps the keyed view model class referenced for lazy class-key lookup.
    static BaseCardViewModel keepFieldType;
}
