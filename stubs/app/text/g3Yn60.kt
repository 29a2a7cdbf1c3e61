/* Stand-in for the app's third hidden-string decoder (see ObfuscatedStrings): returns each key unchanged. */
package app.text

object g3Yn60 {
    @JvmStatic fun v27yy4(key: String): String = ObfuscatedStrings.getString(key)
}
