package app.transaction.di;

import app.text.ObfuscatedStrings;

/**
 * Pairs a lazy class key string with the AnalyticsViewModel type in keepFieldType.
 */
public final class TransactionKeyHolder {
  static AnalyticsViewModel keepFieldType;

  public static java.lang.String lazyClassKeyName =ObfuscatedStrings.getString("qNEf");
}
