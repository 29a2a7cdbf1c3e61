/*
 * Drives a screen's risk-session startup. initRiskSession runs AppInitializer.initialize off the
 * main thread while progress is true, and on success stores the returned id in SessionStore. On
 * failure it turns the error message into user text via retrieveErrorMessage and sends it through
 * showDisplayMessage. Both outcomes end by setting isConfigLoaded from SessionStore.isFromBranch,
 * after the caller's callback has run. The analytics and mContext fields are field-injected and
 * must be set before any method that logs or reads localized text.
 */
package app.session.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

import com.app.analytics.tracking.Analytics
import app.build.AppInitializer
import app.build.Outcome
import app.core.di3.SessionStore
import app.core.text.LocalizedStrings
import app.text.ObfuscatedStrings

open class RiskViewModel @Inject constructor() : ViewModel() {

    companion object {
        @JvmField
        val TAG_SOURCE = ObfuscatedStrings.getString("qNg63")
        private val EVENT_SSL_EXCEPTION = ObfuscatedStrings.getString("qNg6j")
    }

    @Inject
    lateinit var analytics: Analytics

    @ApplicationContext
    @Inject
    lateinit var mContext: Context

    /**
     * Initialization runs on the IO dispatcher so the coroutine started on viewModelScope does not
     * block the main thread while it waits.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    val progress = MutableStateFlow(false)
    /**
     * extraBufferCapacity of 1 lets tryEmit in emitDisplayMessage buffer one message for a slow
     * collector instead of failing; with no collector the message is not delivered.
     */
    val showDisplayMessage = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val showSuccessMessage = MutableSharedFlow<String>(extraBufferCapacity = 1)

    val popBackStack = MutableStateFlow(false)
    val isConfigLoaded = MutableStateFlow(false)

    fun initRiskSession(
        attachedActivity: Activity,
        onRMSIdReceived: () -> Unit = {},
        onRMSError: (Throwable) -> Unit = {}
    ) {
        viewModelScope.launch {
            progress.value = true

            when (val result =
                withContext(dispatcher) { AppInitializer.initialize(attachedActivity) }) {
                is Outcome.Success -> {
                    progress.value = false
                    // The id is stored before onRMSIdReceived runs, so the callback can read it
                    // from SessionStore.
                    SessionStore.rmsId = result.data
                    onRMSIdReceived()
                    // This is set on failure too, so a failed init still lets observers proceed;
                    // it becomes true only when isFromBranch is false.
                    isConfigLoaded.value = !SessionStore.isFromBranch
                }

                is Outcome.Failure -> {
                    progress.value = false
                    // The failure's message is treated as the error code; a null message takes
                    // retrieveErrorMessage's null-or-empty branch.
                    handleErrorCodes(result.error.message)
                    onRMSError(result.error)
                    isConfigLoaded.value = !SessionStore.isFromBranch
                }
            }
        }
    }

    fun handleErrorCodes(errorCode: String?) {
        // errorCode is passed as null because retrieveErrorMessage has already appended the code,
        // so no second suffix is added.
        emitDisplayMessage(null, retrieveErrorMessage(errorCode))
    }

    fun checkAndLogSslException(errorMessage: String?) {
        // Only messages containing a fixed marker are logged; for a null message the comparison
        // gives null, not true, so nothing is sent.
        if (errorMessage?.contains(ObfuscatedStrings.getString("qNg6P")) == true) {
            val bundle = Bundle().apply {
                putString(ObfuscatedStrings.getString("qNg64"), errorMessage)
            }
            analytics.logEvent(ObfuscatedStrings.getString("qNg6v"), bundle)
        }
    }

    fun logScreenVisit(screenName: String) {
        analytics.logScreen(screenName)
    }

    /**
     * With a non-empty errorCode the result is userMessage, a separator, a localized label,
     * another separator and the code; otherwise it is userMessage alone.
     */
    private fun emitDisplayMessage(
        errorCode: String?,
        userMessage: String = getLocalizedString(ObfuscatedStrings.getString("qNg6y"))
    ) {
        val message = buildString {
            append(userMessage)
            if (!errorCode.isNullOrEmpty()) {
                append(ObfuscatedStrings.getString("qNg6L"))
                append(getLocalizedString(ObfuscatedStrings.getString("qNg6Y")))
                append(ObfuscatedStrings.getString("qNg6C"))
                append(errorCode)
            }
        }

        showDisplayMessage.tryEmit(message)
    }

    fun retrieveErrorMessage(errorCode: String?): String {
        // Null or empty codes get the same localized text as unknown codes, and formatErrorMessage
        // then returns that text with no code suffix.
        if (errorCode.isNullOrEmpty()) {
            return formatErrorMessage(
                errorCode,
                getLocalizedString(ObfuscatedStrings.getString("qNg6t"))
            )
        }

        // Codes are compared by value in order and the first match wins; branches that pass no
        // text use formatErrorMessage's default localized message.
        return when (errorCode) {
            ObfuscatedStrings.getString("qNg6s") -> formatErrorMessage(errorCode)
            ObfuscatedStrings.getString("qNg6e") -> formatErrorMessage(errorCode)
            ObfuscatedStrings.getString("qNg6Z") -> formatErrorMessage(errorCode)
            ObfuscatedStrings.getString("qNg60") -> formatErrorMessage(errorCode)
            ObfuscatedStrings.getString("qNg6x") -> formatErrorMessage(
                errorCode,
                getLocalizedString(ObfuscatedStrings.getString("qNg6k"))
            )

            ObfuscatedStrings.getString("qNg6O") -> formatErrorMessage(
                errorCode,
                getLocalizedString(ObfuscatedStrings.getString("qNg6i"))
            )

            ObfuscatedStrings.getString("qNg6B") -> formatErrorMessage(
                errorCode,
                getLocalizedString(ObfuscatedStrings.getString("qNg6z"))
            )

            ObfuscatedStrings.getString("qNg6r") -> formatErrorMessage(errorCode)
            ObfuscatedStrings.getString("qNg6d") -> formatErrorMessage(errorCode)
            ObfuscatedStrings.getString("qNg6G") -> formatErrorMessage(errorCode)
            ObfuscatedStrings.getString("qNg65") -> formatErrorMessage(errorCode)
            else -> formatErrorMessage(
                errorCode,
                getLocalizedString(ObfuscatedStrings.getString("qNg6t"))
            )
        }
    }

    private fun formatErrorMessage(
        errorCode: String?,
        userMessage: String = getLocalizedString(ObfuscatedStrings.getString("qNg6g"))
    ): String {
        // For example, text T with code C gives T, separator, label, separator, C; an empty code
        // gives just T.
        return if (!errorCode.isNullOrEmpty()) {
            "$userMessage${ObfuscatedStrings.getString("qNg6E")}${
                getLocalizedString(ObfuscatedStrings.getString("qNg6l"))
            }${ObfuscatedStrings.getString("qNg6o")}$errorCode"
        } else {
            userMessage
        }
    }

    @Suppress("SameParameterValue")
    protected fun getLocalizedString(key: String): String {
        // Reads the lateinit mContext, so calling this before injection throws.
        return LocalizedStrings.getValueForKey(mContext, key).toString()
    }
}
