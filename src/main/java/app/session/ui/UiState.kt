/*
 * Immutable screen state with optional data, a loading flag and an optional error message; each
 * transition helper returns a modified copy. Equality and hashing are written by hand, and data
 * and error are compared through ClassLoaderUtil.safeEquals rather than plain equals.
 */
package app.session.ui

import app.lib.util.ClassLoaderUtil
import app.text.ObfuscatedStrings

data class UiState<T>(
    val data: T? = null,
    val isLoading: Boolean = false,
    val error: String? = null
) {

    fun toLoading(isLoading: Boolean = true) = copy(isLoading = isLoading)

    /**
     * Success clears both the loading flag and any earlier error.
     */
    fun toSuccess(data: T?) = copy(data = data, isLoading = false, error = null)

    /**
     * Keeps the current data, so the last loaded value stays available after a failure.
     */
    fun withError(error: String?) = copy(error = error, isLoading = false)

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is UiState<*>)
            return false

        if (!ClassLoaderUtil.safeEquals(data, other.data))
            return false

        if (isLoading != other.isLoading)
            return false

        if (!ClassLoaderUtil.safeEquals(error, other.error))
            return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are combined with multiplier 31, and a null counts as 0; for example, null data,
        // isLoading false and null error give 31*(31*0+1237)+0 = 38347.
        var result = data?.hashCode() ?: 0
        result = (31 * result) + isLoading.hashCode()
        result = (31 * result) + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text is built from looked-up label strings placed around the three field values.
        return ObfuscatedStrings.getString("qNg3F") +
                data +
                ObfuscatedStrings.getString("qNg3h") +
                isLoading +
                ObfuscatedStrings.getString("qNg3b") +
                error +
                ObfuscatedStrings.getString("qNg3R")
    }

}
