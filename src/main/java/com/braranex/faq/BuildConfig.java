package com.braranex.faq;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = ObfuscatedStrings.getString("qqXa");
  public static final String FLAVOR = ObfuscatedStrings.getString("qqXq");
  public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("qqXV");
}
