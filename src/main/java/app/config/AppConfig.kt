/*
 * Holds an app id, with equality and hashing written by hand around that single field.
 */
package app.config

import app.lib.util.ClassLoaderUtil
import app.text.ObfuscatedStrings

data class AppConfig(
    val appId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppConfig) return false

        // Compares app ids through ClassLoaderUtil.safeEquals rather than ==.
        if (!ClassLoaderUtil.safeEquals(appId, other.appId)) return false

        return true
    }

    /**
     * Uses only appId, the one field equality checks.
     */
    override fun hashCode(): Int {
        var result = appId.hashCode()
        return result
    }

    /**
     * Prints appId between two decoded strings.
     */
    override fun toString(): String =
        ObfuscatedStrings.decode("aw1") + appId + ObfuscatedStrings.decode("aw9")
}
