package app.analytics.factory

import app.text.ObfuscatedStrings

/**
 * Private to this file, so other files cannot refer to it.
 */
private val TAG_SOURCE: String = ObfuscatedStrings.get("aSj")
