package app.main.resources;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = ObfuscatedStrings.getString("qa6a");
    public static final String FLAVOR = ObfuscatedStrings.getString("qa6q");
    public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("qa6V");
    public static final String VERSION_NAME = ObfuscatedStrings.getString("qa66");
}
