package app.ui.config;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = ObfuscatedStrings.getString("qNPaa");

  public static final String FLAVOR = ObfuscatedStrings.getString("qNPaq");

  public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("qNPaV");

  public static final String webWidgetHostID = ObfuscatedStrings.getString("qNPa6");

  public static final String webWidgetUserAgent = ObfuscatedStrings.getString("qNPaN");
}
