/*
 * Holds the lazy-class-key name string and a field typed SetPinViewModel for the Binds entry.
 */
package app.pin.viewmodel;

import app.text.ObfuscatedStrings;

public final class SetPinViewModelBindsLazyKey {
    public static String lazyClassKeyName = ObfuscatedStrings.getString("aXm");
    static SetPinViewModel keepFieldType;
}
