/*
 * Exposes fixed build settings: the debug flag is a compile-time constant, and each string value
 * is looked up by key.
 */
package app.config.secondary;

import app.text.ObfuscatedStrings;

public final class BuildConfigSecondary {
  public static final boolean DEBUG = false;

  /**
   * The lookup runs once, when the class is first initialized.
   */
  public static final String BUILD_TYPE = ObfuscatedStrings.getString("qqFa");

  public static final String FLAVOR = ObfuscatedStrings.getString("qqFq");

  public static final String LIBRARY_PACKAGE_NAME = ObfuscatedStrings.getString("qqFV");
}
