/*
 * Reads the install referrer on first launch and pulls provisioning parameters out of referral
 * JSON or scanned QR URLs. A parameter from a QR URL becomes the session token in SessionHolder,
 * and a card fetch is then started through SessionStore. The first-launch flag in the preference
 * repository gates the referrer read, and the setup callback clears it. handleScannedData drives
 * the progress flag and leaves the main coroutine only to resolve URLs on the injected dispatcher.
 * The remaining methods build analytics bundles from looked-up keys, and one compares the system
 * locale with the stored app locale.
 */
package app.di.component

import android.net.Uri
import android.os.Bundle
import android.os.DeadObjectException
import android.os.LocaleList
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsProvider
import app.common.di.IoDispatcher
import app.core.di3.SessionHolder
import app.core.di3.SessionStore
import app.contactless.payment.CrashReporter
import app.contactless.payment.UrlTransformer
import app.selrorel.flow.ProfileLocaleManagerImpl
import com.app.preferences.SharedPreferenceRepository
import app.session.ui.RiskViewModel
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.text.ObfuscatedStrings
import lib.util.safeEquals
import org.json.JSONException
import org.json.JSONObject

/**
 * Constructor injection supplies every collaborator; the dispatcher is used only for resolving
 * scanned URLs, and the preference repository holds both the first-launch flag and the stored app
 * locale.
 */
class ReferrerTracker @Inject constructor(
    private val referrerClient: InstallReferrerClient,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val preferenceRepository: SharedPreferenceRepository,
    private val logRMSErrorAnalyticsUseCase: CrashReporter,
    private val getRedirectedUrlForValidTokenUseCase: UrlTransformer,
    private val profileInteractor: ProfileLocaleManagerImpl,
) : RiskViewModel() {

    /**
     * The callback fires at most once, from inside the referrer setup callback, and only with a
     * non-blank referrer; on any later launch this method does nothing.
     */
    fun getReferralDetails(onReferrerUrlReceived: (url: String) -> Unit) {
        if (preferenceRepository.isFirstLaunch()) {
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    val deadObjectErrorPrefix = ObfuscatedStrings.getString("qapE")
                    // The flag is cleared before the response code is examined, so every outcome,
                    // failures included, stops later launches from reconnecting; only a setup that
                    // never reports back leaves it set.
                    preferenceRepository.saveFirstLaunch(false)
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            try {
                                // Reading the referrer can throw DeadObjectException when the
                                // referrer service has died; that case gets the prefix fetched
                                // above, while other exceptions are logged unchanged, including
                                // any thrown by the caller's callback.
                                val response = referrerClient.installReferrer
                                val referrerUrl = response.installReferrer
                                if (referrerUrl.isNotBlank()) {
                                    onReferrerUrlReceived.invoke(referrerUrl)
                                } else {
                                    logAppCheckErrorAnalytics(Exception("Install referrer is empty"))
                                }
                            } catch (dor: DeadObjectException) {
                                logAppCheckErrorAnalytics(Exception("$deadObjectErrorPrefix${dor.message}"))
                            } catch (ex: Exception) {
                                logAppCheckErrorAnalytics(ex)
                            } finally {
                                // Runs whether the read succeeded or threw, so the client is
                                // always released on the OK path.
                                endReferrerConnection()
                            }
                        }

                        // The three named failure codes share one message prefix with the integer
                        // response code appended; each then releases the connection.
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            logAppCheckErrorAnalytics(
                                Exception(
                                    ObfuscatedStrings.getString("qapg") + responseCode
                                )
                            )
                            endReferrerConnection()
                        }

                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            logAppCheckErrorAnalytics(
                                Exception(
                                    ObfuscatedStrings.getString("qapg") + responseCode
                                )
                            )
                            endReferrerConnection()
                        }

                        InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> {
                            logAppCheckErrorAnalytics(
                                Exception(
                                    ObfuscatedStrings.getString("qapg") + responseCode
                                )
                            )
                            endReferrerConnection()
                        }

                        else -> {
                            logAppCheckErrorAnalytics(
                                Exception(
                                    ObfuscatedStrings.getString("qapo") + responseCode
                                )
                            )
                            endReferrerConnection()
                        }
                    }
                }

                // Only a warning is written; there is no reconnect here, and the first-launch flag
                // is left as it was.
                override fun onInstallReferrerServiceDisconnected() {
                    LogInstrumentation.w(
                        ObfuscatedStrings.getString("qapj"),
                        ObfuscatedStrings.getString("qap3")
                    )
                }
            })
        }
    }

    fun endSession() {
        profileInteractor.logout()
    }

    /**
     * The direct referrer key is tried first, and the "+non_branch_link" URL is used only when
     * that returns null, so null results only when both lookups fail.
     */
    fun extractProvisioningParameters(referringParams: JSONObject): Bundle? {
        val urlParams: Bundle? = extractReferringParamsBundle(referringParams)
            ?: extractBranchLinkBundle(referringParams)

        if (urlParams == null) {
            return null
        }
        return urlParams
    }

    /**
     * Returns a one-entry bundle under the same key only when the key is present and its string is
     * non-empty; a JSONException is logged and yields null.
     */
    private fun extractReferringParamsBundle(referringParams: JSONObject): Bundle? {
        val provisioningParamReferrerKey = ObfuscatedStrings.getString("qapqx")
        try {
            when {
                referringParams.has(provisioningParamReferrerKey) -> {
                    val json = if (referringParams.has(provisioningParamReferrerKey).not()){
                        ""
                    } else {
                        referringParams.getString(provisioningParamReferrerKey)
                    }
                    if (json.isNotEmpty()) {
                        val bundle = Bundle()
                        bundle.putString(provisioningParamReferrerKey, json)
                        return bundle
                    }
                }
            }
        } catch (e: JSONException) {
            analytics.logException(e)
        }
        return null
    }

    /**
     * A missing "+non_branch_link" entry makes getString throw JSONException, which gives null;
     * otherwise a bundle is returned even when the URL lacks the query parameter, in which case
     * its value is null.
     */
    private fun extractBranchLinkBundle(referringParams: JSONObject): Bundle? {
        val provisioningParamNonBranchUrlKey = ObfuscatedStrings.getString("qapqk")
        try {
            val data = Uri.parse(referringParams.getString("+non_branch_link"))
            val json = data.getQueryParameter(provisioningParamNonBranchUrlKey)
            val bundle = Bundle()
            bundle.putString(provisioningParamNonBranchUrlKey, json)
            return bundle
        } catch (e: JSONException) {
            analytics.logException(e)
        }
        return null
    }

    /**
     * Errors from ending the connection are logged instead of thrown, so the cleanup calls inside
     * the listener cannot escape it.
     */
    private fun endReferrerConnection() {
        try {
            referrerClient.endConnection()
        } catch (exception:Exception){
            logAppCheckErrorAnalytics(exception)
        }
    }

    /**
     * Sends the event to Firebase Analytics only, with one fixed string property and the exception
     * stored as a serializable value.
     */
    fun logAppCheckErrorAnalytics(exception: Exception) {
        val bundle = Bundle()
        bundle.putString(
            ObfuscatedStrings.getString("qapqW"),
            ObfuscatedStrings.getString("qapqF")
        )
        bundle.putSerializable(ObfuscatedStrings.getString("qapqh"), exception)
        analytics.logEvent(
            ObfuscatedStrings.getString("qapqb"), bundle,
            setOf(AnalyticsProvider.FIREBASE_ANALYTICS)
        )
    }

    fun logInstantAppToFullAppMigrationEvent() {
        val bundle = Bundle()
        bundle.putString(
            ObfuscatedStrings.getString("qapqR"), ObfuscatedStrings.getString("qapqD")
        )
        // No provider set is passed, so the analytics object's default routing applies.
        analytics.logEvent(
            ObfuscatedStrings.getString("qapqI"), bundle
        )
    }

    fun logRMSErrorAnalytics(throwable: Throwable){
        // Forwards the throwable to the crash reporter under a fixed looked-up tag.
        logRMSErrorAnalyticsUseCase.invoke(ObfuscatedStrings.getString("qapqA"),throwable)
    }

    /**
     * Null or blank input returns before progress is shown; otherwise the rest runs in
     * viewModelScope, so leaving the screen cancels it.
     */
    fun handleScannedData(qrScanResult: String?) {

        if (qrScanResult.isNullOrBlank()) {
            return
        }

        viewModelScope.launch {
            progress.value = true
            // A scan starting with either looked-up prefix is used as is; anything else is
            // resolved by the URL transformer on the injected dispatcher, and the coroutine then
            // resumes on viewModelScope's main dispatcher before progress is reset.
            val redirectedUrl =
                if (qrScanResult.startsWith(ObfuscatedStrings.getString("qapVt")) ||
                    qrScanResult.startsWith(ObfuscatedStrings.getString("qapV5"))
                ) {
                    qrScanResult
                } else {
                    withContext(dispatcher) {
                        getRedirectedUrlForValidTokenUseCase(
                            urlString = qrScanResult
                        )
                    }
                }
            progress.value = false
            val source = ObfuscatedStrings.getString("qapVG")
            // A null or empty result is logged with the original scan text, and no token is
            // stored.
            if (!redirectedUrl.isNullOrEmpty()) {
                val addCardRequestParameters = parseUrlToBundle(redirectedUrl)
                if (addCardRequestParameters != null) {
                    // A token is stored and a card fetch requested only when the parameter is
                    // non-empty; an empty or missing parameter ends the flow silently.
                    val provisioningParams = addCardRequestParameters.getString(ObfuscatedStrings.getString("qapVd"))
                    if (!provisioningParams.isNullOrEmpty()) {
                        SessionHolder.token = provisioningParams
                        SessionStore.doFetchCard(shouldFetch = true)
                    }
                } else {
                    val exception = Exception(
                        ObfuscatedStrings.getString("qapVr") + redirectedUrl +
                            ObfuscatedStrings.getString("qapVB") + qrScanResult
                    )
                    logAnalyticsError(
                        ObfuscatedStrings.getString("qapVz"),
                        source,
                        exception
                    )
                }
            } else {
                val exception = Exception(
                    ObfuscatedStrings.getString("qapVO") + qrScanResult
                )
                logAnalyticsError(
                    ObfuscatedStrings.getString("qapVi"),
                    source,
                    exception
                )
            }
        }
    }

    /**
     * Shared error logger: the source and the exception go under two looked-up keys, and the event
     * name comes from the caller.
     */
    fun logAnalyticsError(
        eventName: String,
        source: String,
        exception: Exception
    ) {
        val bundle = Bundle()
        bundle.putString(ObfuscatedStrings.getString("qapq7"), source)
        bundle.putSerializable(ObfuscatedStrings.getString("qapqK"), exception)
        analytics.logEvent(eventName, bundle)
    }

    /**
     * Sends an event with no properties to Adobe Analytics only.
     */
    fun logSendGiftTabTapped() {
        val bundle = Bundle()
        analytics.logEvent(
            ObfuscatedStrings.getString("qapVc"),
            bundle,
            setOf(AnalyticsProvider.ADOBE_ANALYTICS)
        )
    }

    private fun parseUrlToBundle(url: String?): Bundle? {
        try {
            val provisioningParamUrlKey = ObfuscatedStrings.getString("qapqs")
            val parsedUri = url?.let { Uri.parse(it) }
            val urlParams = Bundle()
            urlParams.putString(provisioningParamUrlKey, parsedUri?.getQueryParameter(provisioningParamUrlKey))
            return urlParams
        } catch (ex: Exception) {
            analytics.logException(ex)
        }
        return null
    }

    /**
     * An empty locale list gives false. Only index 0 is compared, so with system locales [en-US,
     * fr-FR] a stored "fr-FR" gives true, while a blank stored value gives false.
     */
    fun shouldRefreshBottomNavMenu(locales: LocaleList): Boolean {
        var isRefreshRequired = false
        if (locales.isEmpty.not()) {
            val systemLocale = locales[0]
            val appLocale = preferenceRepository.getPreferenceValue(ObfuscatedStrings.getString("qapVV"))
            // A refresh is needed only when a stored app locale exists and differs from the
            // system locale tag.
            isRefreshRequired =
                appLocale.isNotBlank() && !systemLocale.toLanguageTag().safeEquals(appLocale)
        }
        return isRefreshRequired
    }

    /**
     * Each constant is looked up once when the class is initialised, and JvmField exposes it to
     * Java as a static field.
     */
    companion object {
        @JvmField val TAG = ObfuscatedStrings.getString("qapqr")
        @JvmField val TAG_SOURCE = ObfuscatedStrings.getString("qapqB")
        @JvmField val ADD_CARD_TOKEN_RETRIEVED_FROM_URL_FAILED = ObfuscatedStrings.getString("qapqp")
        @JvmField val ADD_CARD_URL_NOT_VALID = ObfuscatedStrings.getString("qapqU")
        @JvmField val AUTH_TOKEN_LISTENER_MISSING = ObfuscatedStrings.getString("qapq2")
        @JvmField val AUTH_END_SESSION_LISTENER_MISSING = ObfuscatedStrings.getString("qapqS")
        @JvmField val GOOGLE_WALLET_LISTENER_MISSING = ObfuscatedStrings.getString("qapqd")
        @JvmField val EVENT_FIREBASE_APPCHECK_ERROR = ObfuscatedStrings.getString("qapqt")
        @JvmField val EVENT_INSTANT_APP_TO_FULL_APP_MIGRATION = ObfuscatedStrings.getString("qapq5")
        @JvmField val EVENT_SEND_GIFT_TAB_TAPPED = ObfuscatedStrings.getString("qapqG")
    }
}
