package app.cardholder2;

import app.text.ObfuscatedStrings;

// Keeps the view model type and the name used as its lazy map key.
public final class ViewModelFlagKey {
    static CardHolderAgreementViewModel keepFieldType;
    /**
     * Resolved once, when this class is first loaded, then shared by every reader.
     */
    public static String lazyClassKeyName = ObfuscatedStrings.getString("qana");
}
