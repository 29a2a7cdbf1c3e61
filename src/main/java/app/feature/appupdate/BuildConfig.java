package app.feature.appupdate;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = ObfuscatedStrings.getString("qaVo");
  public static final String FLAVOR = ObfuscatedStrings.getString("qaVg");
  public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("qaVm");
}
