package client.modules.common;

import app.text.ObfuscatedStrings;

/**
 * Wrapper for following BuildConfig fields:
 *   String BUILD_TYPE
 *   String FLAVOR
 *   boolean DEBUG
 *   String LIBRARY_PACKAGE_NAME
 */
public final class BuildConfig {
    public final static boolean DEBUG = false;
    public final static String BUILD_TYPE = ObfuscatedStrings.getString("qqba");
    public final static String FLAVOR = ObfuscatedStrings.getString("qqbq");
    public final static String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("qqbV");
}
