package app.card.state;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = ObfuscatedStrings.getString("qqea6");
    public static final String FLAVOR = ObfuscatedStrings.getString("qqeaN");
    public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("qqeaj");
}
