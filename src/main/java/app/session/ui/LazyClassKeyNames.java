/*
 * Holds a RiskViewModel-typed field left null and a key-name string that is read when the class
 * loads.
 */
package app.session.ui;

import app.text.ObfuscatedStrings;

public final class LazyClassKeyNames {

    static RiskViewModel keepFieldType = null;

    public static String lazyClassKeyName = ObfuscatedStrings.getString("qNgNh");
}
