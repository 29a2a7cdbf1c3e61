/*
 * Pairs a second lazy class key name string with the QrScannerViewModel type.
 */
package app.qrscanner;

import app.text.ObfuscatedStrings;

public final class QrScannerKeyHolder {
  static QrScannerViewModel keepFieldType;

  public static java.lang.String lazyClassKeyName =ObfuscatedStrings.getString("aUaB");
}
