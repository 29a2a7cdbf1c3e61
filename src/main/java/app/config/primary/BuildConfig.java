package app.config.primary;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = ObfuscatedStrings.getString("apa");

  public static final String FLAVOR = ObfuscatedStrings.getString("apq");

  public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("apV");
}
