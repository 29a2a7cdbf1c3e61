package app.config3;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = ObfuscatedStrings.getString("qqhQ");
    public static final String FLAVOR = ObfuscatedStrings.getString("qqhf");
    public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("qqhY");
}
