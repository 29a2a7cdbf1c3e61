/*
 * Reads typed values by key through NativeBridge. The byte-array readers return the caller's
 * default when the bridge returns null; the other getters pass their default to the bridge.
 */
package app.util;

import app.core4.NativeBridge;

public class PrefsReader {

    public static boolean getBool(String key, boolean def) {
        return NativeBridge.getBooleanValue(key, def);
    }

    public static int getInt(String key, int def) {
        return NativeBridge.getIntValue(key, def);
    }

    public static String getString(String key, String def) {
        return NativeBridge.getStringValue(key, def);
    }

    public static String[] getStringArray(String key) {
        return NativeBridge.getStringArrayValue(key);
    }

    public static byte[] getBytesOrDefault(String key, byte[] def) {
        byte[] result = NativeBridge.getBytesValue(key);
        return (result == null) ? def : result;
    }

    public static byte[] getStoredBytesOrDefault(String key, byte[] def) {
        String value = getString(key, null);
        // Two-step lookup: the string stored under key becomes the key for the byte lookup. So def
        // comes back if either step yields null.
        if (value == null) return def;
        byte[] result = NativeBridge.getBytesValue(value);
        return(result == null) ? def : result;
    }



}
