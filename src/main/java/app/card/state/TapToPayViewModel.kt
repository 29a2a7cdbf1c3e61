/*
 * Listens to the card reader's status as soon as the view model is created, turning each emitted
 * result into a loading, error or nonce outcome. Later, an OpenDetailsEffect carries an intent
 * whose card data is sent for validation, and a non-empty card GUID becomes the final outcome.
 * Both flows are collected on the injected dispatcher in viewModelScope. Each failure path sets an
 * error, logs an event, waits DELAY_TO_MAKE_MESSAGE_VISIBLE and then emits FailureOutcome.
 */
package app.card.state

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.common.di.IoDispatcher
import app.core.di3.Resource
import app.contactless.payment.ContactlessCardUseCase
import app.core.cardattach.log.AnalyticsLogger
import app.session.ui.BaseViewModel
import app.session.ui.UiState
import io.cyreNex.q2FfS9.tsSrr2.yBHjR1.model.CardData
import io.sdk.pay.nfc.api.util.codec.BytesCodec
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.text.ObfuscatedStrings

/**
 * Tap-to-pay flow: observe reader status, then validate CDAS details from an activity result.
 */
class TapToPayViewModel @Inject constructor(
  private val contactlessCardsUseCase: ContactlessCardUseCase,
  private val logTapToPayAnalyticsUseCase: AnalyticsLogger,
  @IoDispatcher private val dispatcher: CoroutineDispatcher
) : BaseViewModel<TapState, CardEffect, CardOutcome>(UiState(TapState())) {

  /**
   * Used as the first argument of every analytics call made from this class.
   */
  private val TAG = TapToPayViewModel::class.simpleName.toString()

  init {
    // Collection starts at construction, so status results are handled before any UI event
    // arrives.
    getReaderStatus()
  }

  /**
   * Subscribe to the reader status flow and convert each [Resource] into a UI state + outcome.
   * A received server nonce is decoded into bytes for downstream use.
   */
  private fun getReaderStatus() {
    viewModelScope.launch(dispatcher) {
      contactlessCardsUseCase.observeCardStatus().collect { cardResponse ->
        if (cardResponse is Resource.SuccessResult) {
          setLoading()
        } else if (cardResponse is Resource.ErrorResult) {
          // A missing server message falls back to a fixed default so the error state always has
          // text.
          val errorDescription =
            cardResponse.errorMessage ?: ObfuscatedStrings.decode("qqeaS")
          setError(errorDescription, cardResponse.errorCode, true)
          logAnalyticsEvent(ObfuscatedStrings.decode("qqeaU"))
          // The 1500 ms pause keeps the error visible before the failure outcome is emitted.
          delay(DELAY_TO_MAKE_MESSAGE_VISIBLE)
          setOutcome(CardOutcome.FailureOutcome())
        } else if (cardResponse is Resource.PagedResult) {
          // A paged result with null data is skipped, and nothing is emitted for it.
          cardResponse.data?.let { card ->
            if (card.serverNonce?.isNotEmpty() == true) {
              val nonce = BytesCodec.decode(card.serverNonce)
              setOutcome(CardOutcome.NonceOutcome(nonce))
            } else {
              setError(getLocalizedString(ObfuscatedStrings.decode("qqeat")), null, true)
              logAnalyticsEvent(ObfuscatedStrings.decode("qqeaU"))
              delay(DELAY_TO_MAKE_MESSAGE_VISIBLE)
              setOutcome(CardOutcome.FailureOutcome())
            }
          }
        }
      }
    }
  }

  private fun handleCardDetailsIntent(cardDetailsIntent: Intent?) {
    cardDetailsIntent?.let {
      // If the extra is missing or is not CardData, the is-check skips everything: touch stays
      // enabled and no validation starts.
      val cardDetails = it.getSerializableExtra(ObfuscatedStrings.decode("qqem"))

      if (cardDetails is CardData) {
        // When uiState holds no data, validation still runs, but touch is not disabled.
        uiState.value.data?.let { state ->

          //block user from interacting with the ui
          setSuccess(state.copy(disableTouch = true))
        }

        val proxyCardNumber: String = cardDetails.cardNumber
        val nonce: String = cardDetails.cardNonce
        val cDAS: String = cardDetails.sign

        // Each call launches a new collector, so a second details intent starts a second
        // validation.
        getCardDetails(proxyCardNumber, nonce, cDAS)
      }
    }
  }

  /**
   * Validate the captured card details, then on success emit the returned CPP card GUID as an
   * outcome.
   */
  private fun getCardDetails(proxyCardNumber: String, nonce: String, cDAS: String) {

    viewModelScope.launch(dispatcher) {
      contactlessCardsUseCase.validateCDAS(proxyCardNumber, nonce, cDAS).collect { cardResponse ->
        if (cardResponse is Resource.SuccessResult) {
          setLoading()
        } else if (cardResponse is Resource.ErrorResult) {
          val errorDescription = cardResponse.errorMessage ?: ObfuscatedStrings.decode("qqeay")
          setError(errorDescription, cardResponse.errorCode, true)
          logAnalyticsEvent(ObfuscatedStrings.decode("qqeaC"))
          delay(DELAY_TO_MAKE_MESSAGE_VISIBLE)
          setOutcome(CardOutcome.FailureOutcome())
        } else if (cardResponse is Resource.PagedResult) {
          // The GUID is read only from a paged result, and a null data value leaves it null.
          val cppCardGuid = cardResponse.data?.cppCardGuid

          // A null or empty GUID is treated as a failure, just as an ErrorResult is.
          if (cppCardGuid?.isNotEmpty() == true) {
            // Progress is set to 1 before the success message, then the same pause runs before the
            // GUID outcome.
            uiState.value.data?.let { state ->
              setSuccess(state.copy(progress = 1f))
            }
            showSuccessMessage.tryEmit(getLocalizedString(ObfuscatedStrings.decode("qqeaH")))
            logUserEvent(ObfuscatedStrings.decode("qqeaP"))
            delay(DELAY_TO_MAKE_MESSAGE_VISIBLE)
            setOutcome(CardOutcome.CardGuidOutcome(cppCardGuid))

          } else {
            setError(getLocalizedString(ObfuscatedStrings.decode("qqea4")), null, true)
            logAnalyticsEvent(ObfuscatedStrings.decode("qqeaC"))
            delay(DELAY_TO_MAKE_MESSAGE_VISIBLE)
            setOutcome(CardOutcome.FailureOutcome())
          }

        }
      }
    }
  }

  /**
   * Both helpers make the same logEvent call and differ only in where they are called from.
   */
  private fun logAnalyticsEvent(eventName: String) = logTapToPayAnalyticsUseCase.logEvent(TAG, eventName)
  private fun logUserEvent(eventName: String) = logTapToPayAnalyticsUseCase.logEvent(TAG, eventName)

  override fun onUiEvent(event: CardEffect) {
    // The base handler runs first, then effect-specific handling.
    super.onUiEvent(event)
    when (event) {
      is CardEffect.OpenDetailsEffect -> handleCardDetailsIntent(event.cardDetailsIntent)
      is CardEffect.NamedEffect -> logUserEvent(event.eventName)
    }
  }

  companion object {
    /**
     * The value is in milliseconds and is passed to delay before every outcome that follows a
     * message.
     */
    const val DELAY_TO_MAKE_MESSAGE_VISIBLE = 1500L
    @JvmField
    val CONTACTLESS_CARD_RETRIEVED_SUCCESS_KEY: String = ObfuscatedStrings.decode("qqeN")
    @JvmField
    val TAP_TO_PAY_CLOSED: String = ObfuscatedStrings.decode("qqej")
    @JvmField
    val TAP_TO_PAY_ERROR: String = ObfuscatedStrings.decode("qqe3")
    @JvmField
    val TAP_TO_PAY_SUCCESS: String = ObfuscatedStrings.decode("qqel")
  }
}
