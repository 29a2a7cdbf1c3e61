package app.cards.di3;

import com.app.cards.main.viewmodel.CardListViewModel;

import app.text.ObfuscatedStrings;

public final class LazyKeyNameA {
    /**
     * Set once when the class initializes. It is not final, so it can be reassigned.
     */
    public static String lazyClassKeyName = ObfuscatedStrings.getString("qqBa0");

    // Keeps the keyed view model class referenced for lazy class-key lookup.
    static CardListViewModel keepFieldType;
}
