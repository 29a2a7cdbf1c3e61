package app.build;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME =ObfuscatedStrings.getString("a03");

  public static final String BUILD_TYPE =ObfuscatedStrings.getString("a0N");

  public static final String FLAVOR =ObfuscatedStrings.getString("a0j");

  public static final String sardineKey =ObfuscatedStrings.getString("a0E");

  public static final String riskClientConfigID =ObfuscatedStrings.getString("a0l");

  public static final boolean DEBUG = false;
}
