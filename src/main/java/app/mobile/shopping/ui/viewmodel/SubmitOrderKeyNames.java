package app.mobile.shopping.ui.viewmodel;

import app.text.ObfuscatedStrings;

// Lazy class key name of BaseFragment.
public final class SubmitOrderKeyNames {
    /**
     * Resolved once, when this class is first initialized.
     */
    public static String lazyClassKeyName = ObfuscatedStrings.getString("q67aV");
    static BaseFragment keepFieldType;
}
