package app.resources4;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = ObfuscatedStrings.getString("qqOa");
  public static final String FLAVOR = ObfuscatedStrings.getString("qqOq");
  public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("qqOV");
}
