package app.resources5;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = ObfuscatedStrings.getString("qava");
  public static final String FLAVOR = ObfuscatedStrings.getString("qavq");
  public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("qavV");
}
