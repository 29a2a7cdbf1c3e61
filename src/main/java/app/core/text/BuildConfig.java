package app.core.text;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = ObfuscatedStrings.getString("qqka");
    public static final String FLAVOR = ObfuscatedStrings.getString("qqkq");
    public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("qqkV");
}
