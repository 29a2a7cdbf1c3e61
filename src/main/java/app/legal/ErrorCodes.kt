package app.legal

import app.text.ObfuscatedStrings

/**
 * Kotlin runs all these initializers together on first access to ErrorCodes, so using any one code
 * triggers every lookup.
 */
object ErrorCodes {
    val ERROR_CODE_CPP4001 = ObfuscatedStrings.getString("qqix")
    val ERROR_CODE_CPP4002 = ObfuscatedStrings.getString("qqik")
    val ERROR_CODE_CPP4003 = ObfuscatedStrings.getString("qqiX")
    val ERROR_CODE_CPP4004 = ObfuscatedStrings.getString("qqiJ")

    val ERROR_CODE_CPP6000 = ObfuscatedStrings.getString("qqiT")
    val ERROR_CODE_CPP6001 = ObfuscatedStrings.getString("qqiu")
    val ERROR_CODE_CPP6003 = ObfuscatedStrings.getString("qqiM")

    val ERROR_CODE_CPP8000 = ObfuscatedStrings.getString("qqi7")
    val ERROR_CODE_CPP8001 = ObfuscatedStrings.getString("qqiK")
    val ERROR_CODE_CPP8002 = ObfuscatedStrings.getString("qqi8")

    val ERROR_CODE_CPP9000 = ObfuscatedStrings.getString("qqiW")
    val ERROR_CODE_CPP9001 = ObfuscatedStrings.getString("qqiF")

    val UNAUTHORIZED_ERROR_CODE = ObfuscatedStrings.getString("qqib")
    val SSL_ERROR = ObfuscatedStrings.getString("qqih")
}
