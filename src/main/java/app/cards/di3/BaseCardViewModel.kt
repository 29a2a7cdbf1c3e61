package app.cards.di3

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import app.analytics.event.AnalyticsEvent
import app.analytics.event.EventLogger
import app.analytics.event.buildErrorParams
import app.analytics2.AnalyticsProvider
import app.card.flow.BindCardPayloadUseCase
import app.card.ui.state.CardAction
import app.card.ui.state.CardEvent
import app.contactless.payment.LoginDataSource
import app.core.di3.Resource
import app.session.ui.RiskViewModel
import app.wallet.WalletType
import app.wallet2.CardStatusListener
import app.wallet2.ProvisioningListener
import app.wallet2.WalletManager
import cards.ui.activation.WalletStatus
import com.app.preferences.SharedPreferenceRepository
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import payment.card.model.PaymentCard

/**
 * What the card screens' view models share: the one-off events they send their screen (snackbar,
 * wallet result, install dialog), the state of the wallet buttons, pushing a card to Google or
 * Samsung Wallet, and reporting a failed card load. The wallet, payload, preference and login
 * helpers are set by field injection (PresenterMembersInjector3), after the constructor.
 */
open class BaseCardViewModel(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
    private val eventLogger: EventLogger,
) : RiskViewModel() {

    @Inject
    lateinit var cardPayloadUseCase: BindCardPayloadUseCase

    @Inject
    lateinit var walletsUseCase: WalletManager

    @Inject
    lateinit var preferenceRepository: SharedPreferenceRepository

    @Inject
    lateinit var loginUseCase: LoginDataSource

    /** One extra slot, so an event sent while the screen is busy is kept until it collects. */
    private val _eventFlow = MutableSharedFlow<CardEvent>(extraBufferCapacity = 1)
    val eventFlow: SharedFlow<CardEvent> = _eventFlow

    protected val _walletCasesUiState = MutableStateFlow(WalletStatus())
    val walletCasesUiState: StateFlow<WalletStatus> = _walletCasesUiState

    /** Sends [event] to the screen. */
    protected fun sendEvent(event: CardEvent) {
        _eventFlow.tryEmit(event)
    }

    /**
     * The events every card screen handles the same way: messages and wallet requests go to the
     * screen; anything else is not for this view model and is dropped.
     */
    open fun handleCardEvent(event: CardEvent) {
        when (event) {
            is CardEvent.SnackbarEvent,
            is CardEvent.GoogleWalletEvent,
            CardEvent.CardAddFailedEvent,
            CardEvent.ErrorDialogEvent -> sendEvent(event)
            is CardEvent.AnalyticsEvent -> eventLogger.log(
                tag = javaClass.simpleName,
                event = AnalyticsEvent.BundleEvent(event.eventName, Bundle()),
            )
            else -> Unit
        }
    }

    /** The screen's actions; the view models of each screen add their own. */
    open fun handleCardUiEvent(event: CardEvent) = handleCardEvent(event)

    /** Reports a failed card load once it is not a refresh (a refresh keeps the list it has). */
    fun onErrorCards(errorMessage: String?, errorCode: String?, isRefreshing: Boolean) {
        if (isRefreshing) return
        val params = Bundle().apply {
            buildErrorParams(errorMessage.orEmpty(), errorCode.orEmpty()).forEach { (key, value) ->
                putSerializable(key, value as Serializable)
            }
        }
        eventLogger.log(
            tag = javaClass.simpleName,
            event = AnalyticsEvent.BundleEvent(errorCode.orEmpty(), params),
            logToServices = setOf(AnalyticsProvider.FIREBASE_ANALYTICS, AnalyticsProvider.ADOBE_ANALYTICS),
        )
    }

    /**
     * Works out the wallet buttons' state for [card]: which wallets are on the device, and whether
     * the card is in each one that is (a failed check counts as not in it). Each wallet answers
     * through its listener, and the state is set again with each answer.
     */
    protected fun checkWalletStatus(card: PaymentCard) {
        // Posted, not run at once: a screen's card can be there while the view model is still being
        // built, before the wallet helper is injected.
        viewModelScope.launch(Dispatchers.Main) {
            val google = walletsUseCase.isGoogleWalletAvailable()
            val samsung = walletsUseCase.isSamsungWalletAvailable()
            var inGoogle = false
            var inSamsung = false
            fun publish() {
                _walletCasesUiState.value = WalletStatus(
                    isGoogleWalletAvailable = google,
                    isSamsungWalletAvailable = samsung,
                    noWalletAvailable = !google && !samsung,
                    noCardAdded = !inGoogle && !inSamsung,
                    cardAddedToAllWallets = (google || samsung) && inGoogle == google && inSamsung == samsung,
                )
            }
            publish()
            if (google) walletsUseCase.isCardAlreadyAddedToGoogleWallet(card, cardStatus { inGoogle = it; publish() })
            if (samsung) walletsUseCase.isCardAddedToSamsungWallet(card, cardStatus { inSamsung = it; publish() })
        }
    }

    /** A wallet's answer about a card, handed to [onAnswer]: whether the card is in it. */
    private fun cardStatus(onAnswer: (Boolean) -> Unit) = object : CardStatusListener {
        override fun onCardStatusCheckSuccess(isCardAdded: Boolean) = onAnswer(isCardAdded)
        override fun onCardStatusCheckFailure(error: String) = onAnswer(false)
    }

    /**
     * A wallet button's tap for [card]: Google's push goes through the screen, which hands over the
     * activity ([CardEvent.GoogleWalletEvent]); Samsung's starts here.
     */
    protected fun selectWalletType(walletType: String, card: PaymentCard) {
        when (walletType) {
            WalletType.GOOGLE -> sendEvent(CardEvent.GoogleWalletEvent(card))
            WalletType.SAMSUNG -> pushCard(card) { listener, payload -> walletsUseCase.addCardToSamsungWallet(listener, payload, card) }
        }
    }

    /**
     * Fetches the card's wallet payload from the server and hands it to Google Wallet; the result
     * comes back as an event (the added card is shown, or the failure).
     */
    fun createPayloadGoogleWallet(activity: Activity, card: PaymentCard) =
        pushCard(card) { listener, payload -> walletsUseCase.addCardToGoogleWallet(listener, activity, card, payload) }

    /**
     * Fetches the card's wallet payload and hands it to [push]; a success asks the wallets about
     * the card again and is sent as the added card, a failure as [CardEvent.CardAddFailedEvent].
     */
    private fun pushCard(card: PaymentCard, push: (ProvisioningListener, String) -> Unit) {
        viewModelScope.launch(dispatcher) {
            val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
            val result = cardPayloadUseCase(
                requestor = card.cardNetwork?.name.orEmpty(),
                cardGuid = card.cardGuid,
                deviceId = deviceId,
                walletId = null,
            ).first { it !is Resource.SuccessResult }
            val payload = result.data?.cardPayload
            if (result !is Resource.PagedResult || payload.isNullOrEmpty()) {
                sendEvent(CardEvent.CardAddFailedEvent)
                return@launch
            }
            push(object : ProvisioningListener {
                override fun success() {
                    checkWalletStatus(card)
                    sendEvent(CardAction.CardSelectedEvent(card.cardGuid))
                }

                override fun fail(errorString: String) {
                    sendEvent(CardEvent.CardAddFailedEvent)
                }
            }, payload)
        }
    }
}
