package app.config2;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = ObfuscatedStrings.getString("qqRU");
  public static final String FLAVOR = ObfuscatedStrings.getString("qqRS");
  public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("qqR2");
}
