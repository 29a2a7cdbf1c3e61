package app.contactless.payment

import app.core.di3.Resource
import app.text.ObfuscatedStrings
import javax.inject.Inject

class ResultErrorResolver @Inject constructor() : ResultCallback {
    // Reports errors and data-less results through onError and returns the message; null when there is nothing to report
    override operator fun <T> invoke(result: Resource<T>, onError: (String?, String?) -> Unit): String? {
        return when (result) {
            is Resource.ErrorResult -> {
                onError(result.errorMessage, result.errorCode)
                // Uses a fixed fallback message when the error has none, but onError still
                // receives the original null.
                result.errorMessage ?: ObfuscatedStrings.getString("a6t")
            }
            is Resource.PagedResult<*> -> {
                if (result.data == null) {
                    // A paged result without data counts as an error. The looked-up string goes in
                    // the code position and the message is null.
                    ObfuscatedStrings.getString("a65").also { onError(null, it) }
                } else {
                    null
                }
            }
            else -> null
        }
    }
}
