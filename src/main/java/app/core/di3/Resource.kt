/*
 * Sealed wrapper for a result's state: paged data with a page count, success, error with message
 * and code, or loading with no data.
 */
package app.core.di3

import app.text.ObfuscatedStrings

sealed class Resource<out T>(val data: T? = null) {

    class PagedResult<out T : Any>(
        data: T?,
        val totalPages: Int = 1
    ) : Resource<T>(data)

    class SuccessResult<out T : Any>(data: T? = null) : Resource<T>(data)

    class ErrorResult<T : Any>(
        val errorMessage: String?,
        data: T? = null,
        val errorCode: String? = ObfuscatedStrings.getString("qVco")
    ) : Resource<T>(data)

    object LoadingResult : Resource<Nothing>()
}
