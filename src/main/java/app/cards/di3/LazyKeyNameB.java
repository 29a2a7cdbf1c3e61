package app.cards.di3;

import app.text.ObfuscatedStrings;

public final class LazyKeyNameB {
    /**
     * Computed once during class initialization. The field stays non-final and reassignable.
     */
    public static String lazyClassKeyName = ObfuscatedStrings.getString("qqBa2");

    // Keeps the keyed view model class referenced for lazy class-key lookup.
    static BaseCardViewModel keepFieldType;
}
