/*
 * Singleton session state: raw tokens and flags, two state flows and a LiveData that signal card
 * fetching and the contactless launch, and helpers that read claims from jwtToken's payload
 * segment, so jwtToken must be set before they give real answers.
 */
package app.core.di3

import androidx.lifecycle.MutableLiveData
import app.text.ObfuscatedStrings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

object SessionStore {
    private val _fetchCard = MutableStateFlow(false)
    private val _shouldLaunchContactlessFlow = MutableStateFlow(false)

    var jwtToken: String? = null
    var idToken: String? = null
    var refreshToken: String? = null
    var isFromBranch: Boolean = false
    var isNFC: Boolean = false
    /**
     * Set to the time this object is first accessed, not when a token arrives.
     */
    var tokenLastUpdated: Long = System.currentTimeMillis()
    var rmsId: String? = null
    var fetchCardDetails = MutableLiveData<Boolean>()

    /**
     * The flow takes every value, but only true is posted to fetchCardDetails, so its observers
     * never receive false from here.
     */
    fun doFetchCard(shouldFetch: Boolean) {
        _fetchCard.value = shouldFetch
        if (shouldFetch) fetchCardDetails.postValue(true)
    }
    /**
     * Returns the named claim as a string; a null token, fewer than two dot-separated parts, bad
     * base64, bad JSON or a missing key all yield the same fallback string.
     */
    fun getDataFromToken(requiredField: String): String {
        jwtToken?.let { token ->
            return try {
                val parts = token.split(".")
                if (parts.size > 1) {
                    val payload = parts[1]
                    // JWT segments use URL-safe base64 without padding, hence these flags.
                    val decodedBytes = android.util.Base64.decode(payload, android.util.Base64.URL_SAFE or android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP)
                    val decodedString = String(decodedBytes, Charsets.UTF_8)
                    val jsonObject = JSONObject(decodedString)

                    jsonObject.getString(requiredField)
                } else {
                    ObfuscatedStrings.getString("qVcq")
                }
            } catch (e: Exception) {
                ObfuscatedStrings.getString("qVcq")
            }
        }
        return ObfuscatedStrings.getString("qVcq")
    }
    val fetchCard: StateFlow<Boolean> = _fetchCard
    val shouldLaunchContactlessFlow: StateFlow<Boolean> = _shouldLaunchContactlessFlow
    /**
     * Returns null when there is no token or no second segment; otherwise true only if the decoded
     * payload text contains a fixed substring, a text match rather than a JSON lookup.
     */
    fun isTwoFactorEnabled(): Boolean? {
        jwtToken?.let { token ->
            val parts = token.split(ObfuscatedStrings.getString("qVcV"))
            if (parts.isNotEmpty()) {
                if (parts.size > 1) {
                    val payload = parts[1]
                    val decodedBytes = android.util.Base64.decode(payload, android.util.Base64.URL_SAFE or android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP)
                    val decodedString = String(decodedBytes, Charsets.UTF_8)

                   return decodedString.contains(ObfuscatedStrings.getString("qVcN"))
                }
            }
        }

        return null
    }
    fun setLaunchContactlessFlow(shouldLaunch: Boolean) {
        _shouldLaunchContactlessFlow.value = shouldLaunch
    }
}
