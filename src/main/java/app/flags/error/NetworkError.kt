/*
 * Decides whether a throwable is network-related. A Firebase remote config client exception counts
 * at once; otherwise the cause chain is searched.
 */
package app.flags.error

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun Throwable.isNetworkError(): Boolean {
    if (this is FirebaseRemoteConfigClientException) {
        return true
    }

    // The walk starts at cause, not this, so a bare IOException with no cause returns false.
    return generateSequence(cause) { it.cause }.any { cause ->
        when (cause) {
            is IOException,
            is SocketTimeoutException,
            is UnknownHostException -> true

            else -> false
        }
    }
}
