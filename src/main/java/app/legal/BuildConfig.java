package app.legal;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = ObfuscatedStrings.getString("qqiqc");
    public static final String FLAVOR = ObfuscatedStrings.getString("qqiqa");
    public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("qqiqq");
}
