package app.main.core;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
    public static final int VERSION_CODE = 641;
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = ObfuscatedStrings.getString("qqMg");
    public static final String FLAVOR = ObfuscatedStrings.getString("qqMm");
    public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("qqMQ");
    public static final String VERSION_NAME = ObfuscatedStrings.getString("qqMf");
}
