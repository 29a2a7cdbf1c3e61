/*
 * Library build constants. DEBUG is a compile-time false, while the build type, flavor, package
 * name and two web widget values are strings looked up once at class initialization.
 */
package app.session.ui;

import app.text.ObfuscatedStrings;

public final class LibraryBuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = ObfuscatedStrings.getString("qNgr");
    public static final String FLAVOR = ObfuscatedStrings.getString("qNgB");
    public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("qNgz");
    public static final String webWidgetHostID = ObfuscatedStrings.getString("qNgO");
    public static final String webWidgetUserAgent = ObfuscatedStrings.getString("qNgi");
}
