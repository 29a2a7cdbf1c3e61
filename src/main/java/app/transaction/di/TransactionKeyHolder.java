package app.transaction.di;

import app.text.ObfuscatedStrings;

/**
 * Pairs a lazy class key string with the CardTransactionsViewModel type in keepFieldType.
 */
public final class TransactionKeyHolder {
  static CardTransactionsViewModel keepFieldType;

  public static java.lang.String lazyClassKeyName =ObfuscatedStrings.getString("qNEf");
}
