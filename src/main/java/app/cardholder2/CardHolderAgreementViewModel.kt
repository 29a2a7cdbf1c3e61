/*
 * Holds the state for a card holder agreement screen in three state flows: the agreement URL,
 * whether transactions may be viewed, and a navigation flag. initialize fills the first two from a
 * CardConfig kept in the saved state. openCardHolderAgreement logs an analytics event and sets the
 * flag to true, and the screen sets it back to false through onCardHolderAgreementOpened once it
 * has navigated.
 */
package app.cardholder2

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import payment.card.model.CardConfig
import app.session.ui.RiskViewModel

import app.text.ObfuscatedStrings

class CardHolderAgreementViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : RiskViewModel() {
    /**
     * Null until initialize finds a card, and null again after resetCardHolderAgreementUrl, so
     * collectors must handle the null case.
     */
    private val _cardHolderAgreementUrl = MutableStateFlow<String?>(null)
    val cardHolderAgreementUrl: StateFlow<String?> = _cardHolderAgreementUrl

    private val _isTransactionEnabled: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val isTransactionEnabled: StateFlow<Boolean> = _isTransactionEnabled

    private val _navigateToCHAWebScreen = MutableStateFlow(false)
    val navigateToCHAWebScreen: StateFlow<Boolean> = _navigateToCHAWebScreen.asStateFlow()

    companion object {
        private val EVENT_CARD_HOLDER_AGREEMENT_CLICKED = ObfuscatedStrings.getString("qanq")
        private val TAG = ObfuscatedStrings.getString("qanV")
    }

    // Reads the card passed through the saved state and applies its settings.
    @Inject
    fun initialize() {
        val cardConfig = savedStateHandle.get<CardConfig>(ObfuscatedStrings.getString("qanN"))
        // With no card under the key, both flows keep their starting values: true and null.
        cardConfig?.let { card ->
            _isTransactionEnabled.update { card.isViewTransactionsEnabled }
            _cardHolderAgreementUrl.update { card.cardHolderAgreementURL }
        }
    }

    fun openCardHolderAgreement() {

        // The event is logged on every call, even while the flag is already true. In that case the
        // update below emits nothing new, since a StateFlow does not emit a value equal to its
        // current one.
        analytics.logEvent(ObfuscatedStrings.getString("qanl"), Bundle().apply {
            putString(ObfuscatedStrings.getString("qanj"), ObfuscatedStrings.getString("qan3"))
        })

        _navigateToCHAWebScreen.update {
            true
        }
    }

    /**
     * The agreement has been opened: the navigation flag goes back to false, so the request opens
     * it once, and a screen that starts again does not open it again.
     */
    fun onCardHolderAgreementOpened() {
        _navigateToCHAWebScreen.update { false }
    }

    fun resetCardHolderAgreementUrl() {
        _cardHolderAgreementUrl.update { null }
    }
}
