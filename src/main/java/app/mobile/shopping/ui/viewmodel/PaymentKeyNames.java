package app.mobile.shopping.ui.viewmodel;

import app.text.ObfuscatedStrings;

// Lazy class key name of ShoppingCatalogViewModel.
public final class PaymentKeyNames {
    /**
     * Resolved once, when this class is first initialized.
     */
    public static String lazyClassKeyName = ObfuscatedStrings.getString("q67ae");
    static ShoppingCatalogViewModel keepFieldType;
}
