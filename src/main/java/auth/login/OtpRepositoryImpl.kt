/*
 * Drives an OTP login flow. requestOtp, validateOtp and completeProfile each call the API service
 * through the response handler on the injected dispatcher, normalize the returned Resource with
 * mapResult, publish it on a state flow and then log a success or error analytics event.
 * requestOtpResult carries the request step, while validateOtpResult is shared by validation and
 * profile completion, so its observers see both steps. Each call moves its flow to an interim
 * value before the network call, and reset returns both flows to LoadingResult.
 */
package auth.login

import android.os.Bundle
import app.analytics2.AnalyticsHelper
import app.common.di.IoDispatcher
import app.core.di3.Resource
import auth.login.AuthAnalytics.parseErrorCode
import app.network.handler.RepositoryResponseHandler
import com.app.preferences.SharedPreferenceRepository
import app.text.ObfuscatedStrings
import lib.util.safeEquals
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Implementation of OtpLoginService
 */
@Singleton
class OtpRepositoryImpl @Inject constructor(
    private val otpApiService: OtpApiService,
    private val responseHandler: RepositoryResponseHandler,
    private val analyticsHelper: AnalyticsHelper,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher,
) : OtpLoginService {

    /**
     * Starts at LoadingResult. Being a StateFlow, it skips an assignment equal to the current
     * value, so collectors see repeated identical results only once.
     */
    private val _requestOtpResult = MutableStateFlow<Resource<OtpRequestResponse>>(Resource.LoadingResult)
    override val requestOtpResult: Flow<Resource<OtpRequestResponse>> = _requestOtpResult

    /**
     * Written by validateOtp and completeProfile. requestOtp also sets it back to LoadingResult
     * before asking for a new code.
     */
    private val _validateOtpResult = MutableStateFlow<Resource<OtpValidateResponse>>(Resource.LoadingResult)
    override val validateOtpResult: Flow<Resource<OtpValidateResponse>> = _validateOtpResult

    /**
     * Sends the given event name with two serializable maps to the services from AuthAnalytics.
     * One map holds a fixed pair plus the device locale, and the other holds the error message and
     * code.
     */
    private fun logErrorEvent(
        eventName: String,
        errorMessage: String?,
        errorCode: String?,
    ) {
        val locale = Locale.getDefault()
        val bundle = Bundle()
        // Joins language and country with a fixed separator. If the locale has no country, the
        // string ends with the separator.
        val localeString = "${locale.language}${ObfuscatedStrings.decode("qaNe")}${locale.country}"
        bundle.putSerializable(
            ObfuscatedStrings.decode("qaNx"),
            hashMapOf(
                ObfuscatedStrings.decode("qaN0") to ObfuscatedStrings.decode("qaNZ"),
                ObfuscatedStrings.decode("qaNs") to localeString,
            ),
        )

        val emptyText = ObfuscatedStrings.decode("qaNk")
        // A null message or code becomes a fixed fallback string, so the error map never holds
        // null values.
        val errMsg = errorMessage ?: emptyText
        val errCode = errorCode ?: emptyText
        bundle.putSerializable(
            ObfuscatedStrings.decode("qaNT"),
            hashMapOf(
                ObfuscatedStrings.decode("qaNX") to errMsg,
                ObfuscatedStrings.decode("qaNJ") to errCode,
            ),
        )
        analyticsHelper.logEvent(
            eventName,
            bundle,
            AuthAnalytics.getAnalyticsServices(),
        )
    }

    /**
     * Uses the same locale map as logErrorEvent but adds no error map. It is logged under one
     * fixed event name for both validateOtp and completeProfile.
     */
    private fun logSuccessEvent() {
        val locale = Locale.getDefault()
        val bundle = Bundle()
        val localeString = "${locale.language}${ObfuscatedStrings.decode("qaN7")}${locale.country}"
        bundle.putSerializable(
            ObfuscatedStrings.decode("qaN8"),
            hashMapOf(
                ObfuscatedStrings.decode("qaNu") to ObfuscatedStrings.decode("qaNM"),
                ObfuscatedStrings.decode("qaNK") to localeString,
            ),
        )
        analyticsHelper.logEvent(
            ObfuscatedStrings.decode("qaNW"),
            bundle,
            AuthAnalytics.getAnalyticsServices(),
        )
    }

    /**
     * The default argument makes a new empty Bundle on each call. requestOtp relies on it to log
     * success with no payload.
     */
    private fun logEvent(
        eventName: String,
        bundle: Bundle = Bundle(),
    ) {
        analyticsHelper.logEvent(
            eventName,
            bundle,
            AuthAnalytics.getAnalyticsServices(),
        )
    }

    /**
     * Map a Resource result from the API to a well-formed Resource.
     * A PagedResult whose data fails [isSuccess] is converted to an ErrorResult;
     * an ErrorResult without a usable error code gets one parsed from its message.
     */
    private fun <T> mapResult(
        result: Resource<T>,
        isSuccess: (T?) -> Boolean,
        getErrorCode: (T?) -> String?,
        getMessage: (T?) -> String?,
    ): Resource<T> =
        when (result) {
            is Resource.PagedResult -> {
                val data = result.data
                // A response with success true but a code equal to the caller's rejected value
                // fails isSuccess. It becomes an ErrorResult holding the response code and
                // message, or the caller's fallbacks when data is null.
                if (!isSuccess(data)) {
                    Resource.ErrorResult(
                        errorMessage = getMessage(data),
                        errorCode = getErrorCode(data),
                    )
                } else {
                    result
                }
            }
            is Resource.ErrorResult -> {
                // A blank code counts as missing. For example, errorCode "  " with message "E42
                // failed" goes to parseErrorCode on the message.
                var resolvedCode = result.errorCode
                if (resolvedCode != null && resolvedCode.isBlank()) {
                    resolvedCode = null
                }
                if (resolvedCode == null) {
                    resolvedCode = result.errorMessage?.let { parseErrorCode(it) }
                }
                if (resolvedCode != null) {
                    Resource.ErrorResult(
                        errorMessage = result.errorMessage,
                        errorCode = resolvedCode,
                    )
                } else {
                    // Reached when parsing also finds nothing. The original result is returned
                    // unchanged, so a blank code stays blank rather than becoming null.
                    result
                }
            }
            else -> result
        }

    override suspend fun completeProfile(
        email: String,
        sessionId: String,
        firstName: String,
        lastName: String,
    ) {
        // Reset intermediate state
        do {
            // Retries compareAndSet until the swap succeeds, which sets the flow atomically even
            // if another coroutine writes in between. The interim value is an empty SuccessResult,
            // not LoadingResult.
            val current = _validateOtpResult.value
        } while (!_validateOtpResult.compareAndSet(current, Resource.SuccessResult()))
        val result =
            withContext(dispatcher) {
                // The handler turns the API call into a Resource. Mapping happens inside the same
                // dispatcher context before the result returns to the caller's context.
                val resp = responseHandler.handleRepositoryResponse {
                    otpApiService.completeProfile(
                        SessionUser(
                            firstName = firstName,
                            lastName = lastName,
                            email = email,
                            sessionId = sessionId,
                        ),
                    )
                }
                // Success needs non-null data, a true success flag and a code different from one
                // fixed rejected value. Any other case becomes an ErrorResult with fallback code
                // and message.
                mapResult(
                    resp,
                    isSuccess = { it != null && it.success && !it.code.safeEquals(ObfuscatedStrings.decode("qaNt")) },
                    getErrorCode = { it?.code ?: ObfuscatedStrings.decode("qaN5") },
                    getMessage = { it?.message ?: ObfuscatedStrings.decode("qaNG") },
                )
            }
        do {
            val current = _validateOtpResult.value
        } while (!_validateOtpResult.compareAndSet(current, result))
        // Checked after the result is published, so observers can see it before the user id is
        // saved. The success event is logged even when userId is null and nothing is stored.
        if (result is Resource.PagedResult) {
            result.data?.data?.userId?.let {
                sharedPreferenceRepository.saveData(ObfuscatedStrings.decode("qaNh"), it)
            }
            logSuccessEvent()
        } else if (result is Resource.ErrorResult) {
            logErrorEvent(
                ObfuscatedStrings.decode("qaNb"),
                result.errorMessage,
                result.errorCode,
            )
        }
    }

    /**
     * Clears validateOtpResult to LoadingResult first, so an earlier validation or profile result
     * is not shown during a new request. The request flow then goes to an empty SuccessResult.
     */
    override suspend fun requestOtp(
        email: String,
        rmsSessionId: String?,
    ) {
        // Reset previous state
        do {
            val current = _validateOtpResult.value
        } while (!_validateOtpResult.compareAndSet(current, Resource.LoadingResult))
        // Reset intermediate state
        do {
            val current = _requestOtpResult.value
        } while (!_requestOtpResult.compareAndSet(current, Resource.SuccessResult()))
        val result =
            withContext(dispatcher) {
                val resp = responseHandler.handleRepositoryResponse {
                    otpApiService.requestOtp(
                        TokenRequest2(
                            email = email,
                            scenario = ObfuscatedStrings.decode("qaNqa"),
                            sessionId = rmsSessionId,
                        ),
                    )
                }
                // Only the success flag is checked here, with no rejected code as in validation.
                mapResult(
                    resp,
                    isSuccess = { it?.success == true },
                    getErrorCode = { it?.code ?: ObfuscatedStrings.decode("qaNp") },
                    getMessage = { it?.message ?: ObfuscatedStrings.decode("qaNU") },
                )
            }
        do {
            val current = _requestOtpResult.value
        } while (!_requestOtpResult.compareAndSet(current, result))
        // A success is logged with an empty bundle, while a failure goes through logErrorEvent
        // with locale and error details.
        if (result is Resource.PagedResult) {
            logEvent(ObfuscatedStrings.decode("qaND"))
        } else if (result is Resource.ErrorResult) {
            logErrorEvent(
                ObfuscatedStrings.decode("qaNI"),
                result.errorMessage,
                result.errorCode,
            )
        }
    }

    /**
     * Returns both flows to their initial LoadingResult. Collectors that already hold
     * LoadingResult get no new emission.
     */
    override suspend fun reset() {
        // Reset intermediate state
        do {
            val current = _requestOtpResult.value
        } while (!_requestOtpResult.compareAndSet(current, Resource.LoadingResult))
        // Reset intermediate state
        do {
            val current = _validateOtpResult.value
        } while (!_validateOtpResult.compareAndSet(current, Resource.LoadingResult))
    }

    /**
     * Follows the same steps as completeProfile. It uses its own request type, rejected code,
     * fallbacks, preference key and error event name, but also writes to validateOtpResult.
     */
    override suspend fun validateOtp(
        email: String,
        otpCode: String,
        sessionId: String,
    ) {
        // Reset intermediate state
        do {
            val current = _validateOtpResult.value
        } while (!_validateOtpResult.compareAndSet(current, Resource.SuccessResult()))
        val result =
            withContext(dispatcher) {
                val resp = responseHandler.handleRepositoryResponse {
                    // The grant type is a fixed string, so only email, code and session vary per
                    // call.
                    otpApiService.validateOtp(
                        OtpValidationRequest(
                            email = email,
                            grantType = ObfuscatedStrings.decode("qaNqH"),
                            otpCode = otpCode,
                            sessionId = sessionId,
                        ),
                    )
                }
                // Success needs non-null data, a true flag and a code unequal to the fixed
                // rejected value. A missing code or message falls back to fixed strings.
                mapResult(
                    resp,
                    isSuccess = { it != null && it.success && !it.code.safeEquals(ObfuscatedStrings.decode("qaNaq")) },
                    getErrorCode = { it?.code ?: ObfuscatedStrings.decode("qaNaV") },
                    getMessage = { it?.message ?: ObfuscatedStrings.decode("qaNa6") },
                )
            }
        do {
            val current = _validateOtpResult.value
        } while (!_validateOtpResult.compareAndSet(current, result))
        // On success the userId nested in the response is saved only when present. logSuccessEvent
        // is called whether or not it was found.
        if (result is Resource.PagedResult) {
            result.data?.data?.userId?.let {
                sharedPreferenceRepository.saveData(ObfuscatedStrings.decode("qaNA"), it)
            }
            logSuccessEvent()
        } else if (result is Resource.ErrorResult) {
            // Failures, including those converted by mapResult, are logged with the resolved
            // message and code.
            logErrorEvent(
                ObfuscatedStrings.decode("qaNac"),
                result.errorMessage,
                result.errorCode,
            )
        }
    }
}
