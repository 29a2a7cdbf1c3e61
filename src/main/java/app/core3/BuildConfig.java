package app.core3;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = ObfuscatedStrings.getString("q68a");
  public static final String FLAVOR = ObfuscatedStrings.getString("q68q");
  public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("q68V");
  public static final String SPLUNK_ENDPOINT = ObfuscatedStrings.getString("q686");
  public static final String SPLUNK_HEC_TOKEN = ObfuscatedStrings.getString("q68N");
  public static final int VERSION_CODE = 641;
  public static final String VERSION_NAME = ObfuscatedStrings.getString("q68j");
}
