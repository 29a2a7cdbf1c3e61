/*
 * Defines a private error message constant, looked up by key when the file loads.
 */
package app.factory

import app.text.ObfuscatedStrings

private val BIN_PARSE_ERROR =
    ObfuscatedStrings.getString("aVL")
