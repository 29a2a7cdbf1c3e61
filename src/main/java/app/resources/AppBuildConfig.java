/*
 * Build constants for the resources package: DEBUG is fixed at false, and each string is fetched
 * by key through getString when the class loads.
 */
package app.resources;

import app.text.ObfuscatedStrings;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = ObfuscatedStrings.getString("qaH0");
    public static final String FLAVOR = ObfuscatedStrings.getString("qaHZ");
    public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("qaHe");

}
