/*
 * Defines a file-private log tag string, looked up by key.
 */
package app.core.threat

import app.text.ObfuscatedStrings

private val TAG =
    ObfuscatedStrings.getString("q6Wa")
