package app.di.component;

import app.text.ObfuscatedStrings;

public final class BuildConfig {



  public static final String APPLICATION_ID = ObfuscatedStrings.getString("qapV0");
  public static final String BUILD_TYPE = ObfuscatedStrings.getString("qapVZ");
  public static final String FLAVOR = ObfuscatedStrings.getString("qapVe");
  public static final int VERSION_CODE = 641;
  public static final String VERSION_NAME = ObfuscatedStrings.getString("qapVs");

  public static final String newRelicKey = ObfuscatedStrings.getString("qapVX");
  public static final String adobeAppId = ObfuscatedStrings.getString("qapVx");

  public static final String adobeDataStreamId = ObfuscatedStrings.getString("qapVk");

  public static final boolean DEBUG = false;
}
