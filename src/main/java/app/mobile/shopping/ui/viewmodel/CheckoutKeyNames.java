package app.mobile.shopping.ui.viewmodel;

import app.text.ObfuscatedStrings;

// Lazy class key name of GooglePayCheckoutViewModel2.
public final class CheckoutKeyNames {
    /**
     * Resolved once, when this class is first initialized.
     */
    public static String lazyClassKeyName = ObfuscatedStrings.getString("q67aZ");
    static GooglePayCheckoutViewModel2 keepFieldType;
}
