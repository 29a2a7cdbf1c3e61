package app.session.ui;

import app.text.ObfuscatedStrings;

public final class LazyClassKeyHolder {

    // Keeps a typed reference to the class used as a lazy class key.
    static RiskViewModel keepFieldType = null;

    /**
     * Resolved once when the class initializes. The field is not final.
     */
    public static String lazyClassKeyName = ObfuscatedStrings.getString("qNgq0");
}
