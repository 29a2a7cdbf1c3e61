package app.card.main;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = ObfuscatedStrings.getString("aEa");

  public static final String FLAVOR = ObfuscatedStrings.getString("aEq");

  public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("aEV");
}
