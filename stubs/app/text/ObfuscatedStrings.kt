/*
 * Stand-in for the app's hidden-string decoder, which is not among these sources.
 * It decodes nothing: every call returns its key unchanged. Only a server address can be set,
 * by the system property obfuscated.<key> (pointed at the local stand-in server by runs and tests).
 */
package app.text

object ObfuscatedStrings {
    @JvmStatic fun getString(key: String): String = System.getProperty("obfuscated.$key") ?: key
    @JvmStatic fun decode(key: String): String = getString(key)
    @JvmStatic operator fun get(key: String): String = getString(key)
    @JvmStatic fun obfs(key: String): String = getString(key)
    @JvmStatic fun s(key: String): String = getString(key)
    @JvmStatic fun getStringAndDeobfuscate(key: String): String = getString(key)
    @JvmStatic fun obfuscatedStringKey(key: String): String = getString(key)
}
