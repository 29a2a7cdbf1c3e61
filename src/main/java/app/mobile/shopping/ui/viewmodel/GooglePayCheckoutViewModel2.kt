/*
 * Runs a gift purchase checkout through Google Pay: onCreateCheckout creates a checkout (skipped
 * in mock mode) and then starts the payment through PaymentService. Results come back through the
 * service's googlePayState flow, where a payment response is authorized by
 * AuthorizePaymentUseCase. A PaymentMethodRoute event is then raised, and onUiEvent turns it into
 * a SubmitOrderRoute.Submit effect that carries a GiftCardDraft. The current GiftDraft in uiState
 * is shared by every step, and the checkout ids stored by setSuccess are read later during
 * authorization and submission. Each stage logs analytics events to Adobe and Firebase.
 */
package app.mobile.shopping.ui.viewmodel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.session.ui.BaseViewModel
import app.session.ui.UiState
import app.common.di.IoDispatcher
import app.analytics2.AnalyticsProvider
import app.core2.SendGiftTabFlag
import app.core2.StringSetting
import app.flags.usecase.FeatureFlagManager
import app.lib.util.safeEquals
import app.text.ObfuscatedStrings
import app.config2.CardMockController
import app.core.di3.Resource
import app.pay.config.PaymentDataRequest2
import payment.result.GooglePayState
import payment.result.PaymentResult
import payment.service.PaymentService
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.PaymentRoute
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.SubmitOrderRoute
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.GiftCardDraft
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.GiftDraft
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.AuthorizePaymentUseCase
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ShoppingPaymentFlow
import com.app.shopping.util.checkoutIdParam
import com.app.shopping.util.errorParam
import com.app.shopping.util.formatForGooglePay
import com.app.shopping.util.normalize
import com.app.shopping.util.productParam
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The starting UiState is built from the GiftDraft navigation route in savedStateHandle, so the
 * draft's amount, product and currency are present before any checkout call.
 */
class GooglePayCheckoutViewModel2 @Inject constructor(
    private val googlePayDomainActions: PaymentService,
    private val authorizePaymentUseCase: AuthorizePaymentUseCase,
    private val shoppingCreateCheckoutUseCase: ShoppingPaymentFlow,
    private val mockedStateManager: CardMockController,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
    featureFlagManager: FeatureFlagManager,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<GiftDraft, PaymentRoute, SubmitOrderRoute>(UiState(savedStateHandle.toRoute<GiftDraft>())) {

    /**
     * The onEach handler only runs while something collects this StateFlow, because
     * WhileSubscribed() stops the upstream collection when there are no subscribers. Payment
     * results that arrive with no collector are not acted on here. GooglePayState() is the value
     * before the first emission.
     */
    val googlePlayState: StateFlow<GooglePayState> = googlePayDomainActions.googlePayState.onEach { state ->

            when (val transactionState = state.transactionState) {
                is PaymentResult.ResultWrapper -> {
                    // In mock mode, skip Google Pay API response parsing and simulate success
                    if (mockedStateManager.mockedState.value.isEnabled) {
                        // Mock mode goes straight to the PaymentMethodRoute event, which onUiEvent
                        // turns into a submit effect with mock data. The transaction is then
                        // marked completed.
                        onUiEvent(PaymentRoute.PaymentMethodRoute(ObfuscatedStrings.getString("q67aB")))
                        completeTransaction()
                    } else {
                        // The real path sends the Google Pay result to authorization, which needs
                        // the checkoutId and paymentMid stored by onCreateCheckout.
                        handleGooglePayResponse(transactionState.result)
                    }
                }

                is PaymentResult.Error -> {
                    // The error is logged against the current draft first and then shown through
                    // setError. Logging is skipped if uiState has no data.
                    reportPaymentError(transactionState.errorMessage, transactionState.errorCode)
                    setError(transactionState.errorMessage, transactionState.errorCode)
                }

                else -> Unit
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), GooglePayState())

    // The flag source is picked by the requested flag type
    val termsOfUseCountryFlag: StateFlow<StringSetting> = (if (StringSetting::class.safeEquals(SendGiftTabFlag::class)) {
        // The chosen branch depends on comparing StringSetting's class with each candidate through
        // safeEquals. This first branch wraps the purchaseFlowEnabled remote config value in a
        // SendGiftTabFlag.
        featureFlagManager.firebaseRemoteConfig.purchaseFlowEnabled.mapLatest { enabled ->
            SendGiftTabFlag(
                value = enabled
            ) as StringSetting
        }
    } else if (StringSetting::class.safeEquals(StringSetting::class)) {
        featureFlagManager.firebaseRemoteConfig.termsOfServiceCountry.mapLatest { country ->
            StringSetting(
                value = country
            )
        }
    } else {
        // This fallback takes the first StringSetting in the flag list. If there is none, it
        // builds one by reflection through the no-argument constructor.
        featureFlagManager.cloudbeesRepository.flags.mapLatest { flags ->
            flags.filterIsInstance<StringSetting>()
                .firstOrNull() ?: StringSetting::class.java.getDeclaredConstructor().newInstance()
        }
    }).distinctUntilChanged().stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), StringSetting()
    )

    companion object {
        @JvmField
        val EVENT_PAYMENT_INITIATED = ObfuscatedStrings.getString("q67ao")
        @JvmField
        val EVENT_PAYMENT_FAILURE = ObfuscatedStrings.getString("q67aE")
        @JvmField
        val EVENT_ADD_TO_CART_ERROR = ObfuscatedStrings.getString("q67al")
    }

    private fun logCheckoutInitiatedEvent(
        checkoutId: String,
        productName: String,
        productCode: String,
        selectedAmount: Int,
        currency: String
    ) {
        // Each value is stored as a Serializable built by checkoutIdParam and productParam, under
        // looked-up keys.
        val params = Bundle().apply {
            putSerializable(ObfuscatedStrings.getString("q67ap"), checkoutIdParam(checkoutId))
            putSerializable(
                ObfuscatedStrings.getString("q67aU"), productParam(
                    productName, productCode, selectedAmount, currency
                )
            )
        }

        // The same event is sent to both Adobe Analytics and Firebase Analytics.
        analytics.logEvent(
            ObfuscatedStrings.getString("q67aS"), params, setOf(
                AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS
            )
        )
    }

    private fun logPaymentErrorEvent(
        checkoutId: String,
        productName: String,
        productCode: String,
        selectedAmount: Int,
        currency: String,
        errorMessage: String,
        errorCode: String
    ) {
        val params = Bundle().apply {
            putSerializable(ObfuscatedStrings.getString("q67av"), checkoutIdParam(checkoutId))
            putSerializable(
                ObfuscatedStrings.getString("q67a1"), productParam(
                    productName, productCode, selectedAmount, currency
                )
            )
            // This event adds the error message and code on top of the initiated-event fields.
            putSerializable(ObfuscatedStrings.getString("q67a9"), errorParam(errorMessage, errorCode))
        }

        analytics.logEvent(
            ObfuscatedStrings.getString("q67an"), params, setOf(
                AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS
            )
        )
    }

    private fun logCheckoutFailureEvent(
        productName: String,
        productCode: String,
        selectedAmount: Int,
        currency: String,
        errorMessage: String,
        errorCode: String
    ) {
        val params = Bundle().apply {
            // checkoutIdParam is called with no argument, because this event is logged when
            // checkout creation fails, before a checkout id has been returned.
            putSerializable(ObfuscatedStrings.getString("q67ay"), checkoutIdParam())
            putSerializable(
                ObfuscatedStrings.getString("q67aH"), productParam(
                    productName, productCode, selectedAmount, currency
                )
            )
            putSerializable(
                ObfuscatedStrings.getString("q67aP"), errorParam(errorMessage, errorCode)
            )
        }

        analytics.logEvent(
            ObfuscatedStrings.getString("q67a4"), params, setOf(
                AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS
            )
        )
    }

    private fun completeTransaction() {
        // Tells PaymentService that the current transaction is finished. This is called after both
        // a successful authorization and a failed one.
        googlePayDomainActions.markTransactionAsCompleted()
    }

    private fun reportPaymentError(errorMessage: String, errorCode: String) {
        // Reads the draft at call time, so the checkoutId logged is whatever onCreateCheckout last
        // stored. Nothing is logged when there is no data.
        uiState.value.data?.let { data ->
            logPaymentErrorEvent(
                checkoutId = data.checkoutId,
                productName = data.giftName,
                productCode = data.productCode,
                selectedAmount = data.amount.toString().normalize(),
                currency = data.currency,
                errorMessage = errorMessage,
                errorCode = errorCode,
            )
        }
    }

    private fun launchGooglePayment(price: String, currency: String) {
        viewModelScope.launch(coroutineDispatcher) {
            // The initiated event is logged only after makePayment returns, on the IO dispatcher.
            googlePayDomainActions.makePayment(price, currency)
            uiState.value.data?.let { data ->
                logCheckoutInitiatedEvent(
                    checkoutId = data.checkoutId,
                    productName = data.giftName,
                    productCode = data.productCode,
                    selectedAmount = data.amount,
                    currency = data.currency,
                )
            }

        }
    }

    private fun handleGooglePayResponse(googlePayResponse: PaymentDataRequest2) {
        // Returns early without authorizing if there is no draft, so the Google Pay response is
        // dropped in that case.
        val data = uiState.value.data ?: return
        viewModelScope.launch(coroutineDispatcher) {
            authorizePaymentUseCase(data.paymentMid, data.checkoutId, data.amount, data.currency, googlePayResponse).collect {
                when (it) {
                    is Resource.ErrorResult -> {
                        // A missing error message falls back to a localized default text, and a
                        // missing code falls back to a fixed default code.
                        val errorMessage = it.errorMessage ?: getLocalizedString(ObfuscatedStrings.getString("q67aN"))
                        val errorCode = it.errorCode ?: ObfuscatedStrings.getString("q67aj")
                        setError(
                            errorMessage,
                            errorCode
                        )
                        setError(errorMessage, errorCode)
                        completeTransaction()
                        // The transaction is completed before the error is logged, so the service
                        // is released even when authorization fails.
                        reportPaymentError(errorMessage, errorCode)
                    }

                    is Resource.SuccessResult -> {
                        // In this use case's stream, SuccessResult shows the loading state, while
                        // PagedResult marks the end of authorization.
                        setLoading()
                    }

                    is Resource.PagedResult -> {
                        // The payment method type from the Google Pay response is passed on, and
                        // startPayment copies it into the submitted GiftCardDraft.
                        onUiEvent(
                            PaymentRoute.PaymentMethodRoute(googlePayResponse.paymentMethodData.type)
                        )
                        completeTransaction()
                    }

                    is Resource.LoadingResult -> Unit
                }
            }

        }
    }

    /**
     * Nothing happens if uiState has no draft. The amount is formatted once with
     * formatForGooglePay and reused on both paths.
     */
    fun onCreateCheckout() {
        uiState.value.data?.let { userData ->
            val amount = userData.amount.formatForGooglePay()

            // Mock mode skips checkout creation. The draft keeps its existing ids, and the payment
            // starts right away.
            if (mockedStateManager.mockedState.value.isEnabled) {
                launchGooglePayment(amount, userData.currency)
            } else {
                viewModelScope.launch(coroutineDispatcher) {
                    shoppingCreateCheckoutUseCase(
                        userData.amount,
                        userData.productCode,
                        userData.currency,
                        userData.imageSrc,
                        userData.iid,
                    ).collect {
                        when (it) {
                            is Resource.ErrorResult -> {
                                val errorMessage = it.errorMessage ?: getLocalizedString(ObfuscatedStrings.getString("q67aX"))
                                val errorCode = it.errorCode ?: ObfuscatedStrings.getString("q67aJ")
                                setError(
                                    errorMessage,
                                    errorCode,
                                )
                                // Only a failed checkout creation logs this event. The error is
                                // also shown through setError just above.
                                logCheckoutFailureEvent(
                                    productName = userData.giftName,
                                    productCode = userData.productCode,
                                    selectedAmount = userData.amount,
                                    currency = userData.currency,
                                    errorMessage = errorMessage,
                                    errorCode = errorCode,
                                )
                            }

                            is Resource.SuccessResult -> {
                                setLoading()
                            }

                            is Resource.PagedResult -> {
                                // Any id missing from the result falls back to the same default
                                // string, so the copied draft always has non-null draftId,
                                // checkoutId and paymentMid.
                                val tempValue = ObfuscatedStrings.getString("q67aT")
                                val newUiState = userData.copy(
                                    draftId = it.data?.draftOrderId ?: tempValue,
                                    checkoutId = it.data?.checkoutId ?: tempValue,
                                    paymentMid = it.data?.paymentMid ?: tempValue,
                                )
                                // The ids must be stored before launchGooglePayment, because the
                                // later authorization and submission read them from uiState.
                                setSuccess(newUiState)

                                launchGooglePayment(amount, userData.currency)
                            }

                            is Resource.LoadingResult -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * The base handling runs first. Only PaymentMethodRoute also triggers the submit effect.
     */
    override fun onUiEvent(event: PaymentRoute) {
        super.onUiEvent(event)
        if (event is PaymentRoute.PaymentMethodRoute) {
            startPayment(event.paymentMethod)
        }
    }

    private fun startPayment(paymentType: String) {
        // In mock mode, navigate directly with mock order data
        if (mockedStateManager.mockedState.value.isEnabled) {
            // The mock submit uses the fixed mock draft, but takes orderStatus from the current
            // mock state.
            val mockData = GiftCardDraft.mock.copy(orderStatus = mockedStateManager.mockedState.value.orderStatus)
            sendEffect(SubmitOrderRoute.Submit(mockData))
        } else {
            // Outside mock mode, the submitted draft is built from the stored draft plus the
            // paymentType chosen in Google Pay. No effect is sent if there is no data.
            uiState.value.data?.let {
                sendEffect(
                    SubmitOrderRoute.Submit(
                        GiftCardDraft(
                            draftId = it.draftId,
                            giftName = it.giftName,
                            productCode = it.productCode,
                            checkoutId = it.checkoutId,
                            paymentType = paymentType,
                            amount = it.amount,
                            imageSrc = it.imageSrc,
                            currency = it.currency,
                        )
                    )
                )
            }
        }
    }
}
