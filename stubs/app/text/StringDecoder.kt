/* Stand-in for the app's second hidden-string decoder (see ObfuscatedStrings): returns each key unchanged. */
package app.text

object StringDecoder {
    @JvmStatic fun getString(key: String): String = ObfuscatedStrings.getString(key)
    @JvmStatic fun decode(key: String): String = ObfuscatedStrings.getString(key)
}
