package app.core.shopping;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = ObfuscatedStrings.getString("aJd");
    public static final String FLAVOR = ObfuscatedStrings.getString("aJr");
    public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("aJB");
    public static final int VERSION_CODE = 641;
    public static final String VERSION_NAME = ObfuscatedStrings.getString("aJz");
    public static final String webWidgetHostID = ObfuscatedStrings.getString("aJO");
    public static final String webWidgetUserAgent = ObfuscatedStrings.getString("aJi");
}
