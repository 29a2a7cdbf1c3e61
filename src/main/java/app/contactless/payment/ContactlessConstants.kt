/*
 * Declares two file-private string values, each looked up by a short key.
 */
package app.contactless.payment

import app.text.ObfuscatedStrings

private val EVENT_RMS_ERROR_MCW = ObfuscatedStrings.getString("a6d")
private val TAG_SOURCE = ObfuscatedStrings.getString("a6r")
