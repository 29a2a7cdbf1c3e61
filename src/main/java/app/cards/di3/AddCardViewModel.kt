/*
 * Turns add-card UI events into analytics logging and one-shot effects. onEvent is the single
 * entry point. A card selection logs the card's name under this class's simple name as the tag.
 * Both a selection and a dismissal then emit BottomSheetEffect(false) on the effect flow, and each
 * emission runs in its own coroutine on viewModelScope.
 */
package app.cards.di3

import androidx.lifecycle.viewModelScope
import app.main.analytics.LogAddToCardAnalyticsUseCase
import app.session.ui.RiskViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.text.ObfuscatedStrings

class AddCardViewModel @Inject constructor (
    private val logAddToCardAnalyticsUseCase: LogAddToCardAnalyticsUseCase,
): RiskViewModel() {

    companion object {
        @Suppress("ktlint:standard:property-naming")
        @JvmField
        val ADD_NEW_CARD_OPEN = ObfuscatedStrings.decode("qqBqj")

        @Suppress("ktlint:standard:property-naming")
        @JvmField
        val REDEEM_FROM_MPC_OPEN = ObfuscatedStrings.decode("qqBq3")

        @Suppress("ktlint:standard:property-naming")
        @JvmField
        val SCAN_QR_CODE_OPEN = ObfuscatedStrings.decode("qqBql")
    }
    /**
     * simpleName is nullable, and toString turns a null into the text "null" instead of failing.
     */
    private val TAG = AddCardViewModel::class.simpleName.toString()

    private fun logAddToCard(name: String) =
        logAddToCardAnalyticsUseCase.log(TAG, name)

    /**
     * There is no replay and no buffer, so an effect is dropped if no collector is active, and a
     * late collector never sees earlier effects.
     */
    private val _effect = MutableSharedFlow<AddCardEffect>()
    val effect = _effect.asSharedFlow()

    private fun emitEffect(effect: AddCardEffect){
        // emit can suspend until collectors receive the effect, so launching it keeps onEvent
        // non-suspending for callers.
        viewModelScope.launch {
            _effect.emit(effect)
        }
    }

    fun onEvent(event: AddCardEvent){
        when(event){
            is AddCardEvent.CardSelectedEvent ->{
                logAddToCard(event.name)
                emitEffect(AddCardEffect.BottomSheetEffect(false))
            }
            is AddCardEvent.DismissEvent -> {
                emitEffect(AddCardEffect.BottomSheetEffect(false))
            }
        }
    }
}
