package io.nfc.card.reader.log;

import app.text.ObfuscatedStrings;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = ObfuscatedStrings.decode("qa7a");

  public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.decode("qa7q");
}
