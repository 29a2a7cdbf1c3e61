package app.cards.di3;

import app.text.ObfuscatedStrings;

public final class LazyKeyNameF {
    /**
     * Resolved once when the class initializes. It is not final, so it can be reassigned.
     */
    public static String lazyClassKeyName = ObfuscatedStrings.getString("qqBVK");

    // Keeps the keyed view model class referenced for lazy class-key lookup.
    static AddCardCompleteViewModel keepFieldType;
}
