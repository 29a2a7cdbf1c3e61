package app.card.state;

import app.text.ObfuscatedStrings;

/**
 * Lazy class key holder for TapToPayViewModel; keepFieldType keeps the class type referenced.
 */
public final class LazyKeyCache {
    /**
     * The field is never assigned here; only its declared type matters.
     */
    static TapToPayViewModel keepFieldType;
    /**
     * Decoded once, when this class is initialized.
     */
    public static String lazyClassKeyName = ObfuscatedStrings.getString("qqeal");
}
