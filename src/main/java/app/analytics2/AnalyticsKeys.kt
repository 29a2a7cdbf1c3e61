/*
 * Holds analytics key strings, decoded once on first access.
 */
package app.analytics2

import app.text.ObfuscatedStrings

object AnalyticsKeys {
    private val ANALYTICS_EVENT = ObfuscatedStrings.decode("aA5")
    val KEY_EXCEPTION = ObfuscatedStrings.decode("aAG")
}
