/*
 * Holds a private fallback color string, loaded when the object is first accessed.
 */
package app.shop.client.feature.cart

import app.text.ObfuscatedStrings

object ColorFallback {
    private val FALLBACK_COLOR = ObfuscatedStrings.getString("q6Xg")
}
