package app.wallet2;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = ObfuscatedStrings.getString("q6Ra");
  public static final String FLAVOR = ObfuscatedStrings.getString("q6Rq");
  public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("q6RV");
  public static final String spayServiceId = ObfuscatedStrings.getString("q6R6");
}
