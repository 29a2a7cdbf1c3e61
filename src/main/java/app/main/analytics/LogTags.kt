/*
 * Holds one decoded string that is private to this file and usable only here.
 */
package app.main.analytics

import app.text.ObfuscatedStrings

private val TAG_SOURCE = ObfuscatedStrings.decode("qqrj")
