/*
 * Pairs a lazy class key name string with the QrScannerViewModel type.
 */
package app.qrscanner;

import app.text.ObfuscatedStrings;

public final class QrKeyHolderB {
  static QrScannerViewModel keepFieldType;

  public static java.lang.String lazyClassKeyName =ObfuscatedStrings.getString("aUi");
}
