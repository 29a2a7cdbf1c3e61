/*
 * Pairs a lazy class key name string with the SavedStateViewModel type.
 */
package app.transaction.di;

import app.text.ObfuscatedStrings;

public final class AnalyticsKeyHolder {
  static SavedStateViewModel keepFieldType;

  public static java.lang.String lazyClassKeyName =ObfuscatedStrings.getString("qNE3");
}
