package app.build2;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
  public static final boolean DEBUG = false;
 
  public static final String BUILD_TYPE = ObfuscatedStrings.getString("qa4a");
  public static final String FLAVOR = ObfuscatedStrings.getString("qa4q");
  public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("qa4V");
}
