/*
 * Pairs a lazy class key name string with the TransactionsDispatcherHolder type.
 */
package app.transaction.di;

import app.text.ObfuscatedStrings;

public final class CoroutineKeyHolder {
  static TransactionsDispatcherHolder keepFieldType;

  public static java.lang.String lazyClassKeyName =ObfuscatedStrings.getString("qNEao");
}
