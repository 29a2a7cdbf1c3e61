/*
 * Build constants for the QR scanner module: three strings resolved by keyed lookup when the class
 * loads, and DEBUG fixed at false.
 */
package app.qrscanner;

import app.text.ObfuscatedStrings;

public final class QrBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME=ObfuscatedStrings.getString("aUe");

  public static final String BUILD_TYPE=ObfuscatedStrings.getString("aU0");

  public static final String FLAVOR=ObfuscatedStrings.getString("aUZ");

  public static final boolean DEBUG=false;
}
