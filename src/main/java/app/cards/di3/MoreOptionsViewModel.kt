/*
 * Keeps one piece of menu state, the cardholder agreement URL inside a CardAgreementParams, and
 * changes it only through onAction, which copies the current value with the new URL so its other
 * fields stay as they were.
 */
package app.cards.di3

import androidx.lifecycle.SavedStateHandle
import app.card.ui.state.AgreementEvent
import app.core.common.usecase.GetIssuerContentByBinUseCase
import app.session.ui.RiskViewModel
import cards.ui.activation.CardAgreementParams
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The card's "more options" menu (IssuerContentViewModelFactory builds it): holds the cardholder
 * agreement of the card on screen, as the details screen reports it.
 */
class MoreOptionsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getIssuerContentByBinUseCase: GetIssuerContentByBinUseCase,
    private val dispatcher: CoroutineDispatcher,
) : RiskViewModel() {
    /**
     * Starts from CardAgreementParams defaults until the first agreement event arrives.
     */
    private val _moreOptionsViewState = MutableStateFlow(CardAgreementParams())
    val moreOptionsViewState: StateFlow<CardAgreementParams> = _moreOptionsViewState

    /**
     * The load and accept events both overwrite the URL, so whichever comes last wins.
     */
    fun onAction(event: AgreementEvent) {
        when (event) {
            is AgreementEvent.LoadAgreementData ->
                _moreOptionsViewState.value = _moreOptionsViewState.value.copy(cardHolderAgreementURL = event.cardAgreementUrl)
            is AgreementEvent.Accepted ->
                _moreOptionsViewState.value = _moreOptionsViewState.value.copy(cardHolderAgreementURL = event.url)
            // A tap on the agreement leaves the state unchanged here.
            AgreementEvent.CardHolderAgreementClicked -> Unit
        }
    }
}
