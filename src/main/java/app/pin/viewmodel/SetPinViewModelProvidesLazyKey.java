/*
 * Same shape as the Binds key holder, but for the Provides-side map entry.
 */
package app.pin.viewmodel;

import app.text.ObfuscatedStrings;

public final class SetPinViewModelProvidesLazyKey {
    static SetPinViewModel keepFieldType;
    public static String lazyClassKeyName = ObfuscatedStrings.getString("aXQ");
}
