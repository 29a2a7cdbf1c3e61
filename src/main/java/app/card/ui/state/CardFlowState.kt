/*
 * Models the card screen's states and events as a sealed CardUiEvent hierarchy, so a `when` over
 * CardFlowState can be exhaustive. Payload-free cases are singleton objects, and cases with
 * payloads are data classes compared by value.
 */
package app.card.ui.state

import payment.card.model.PaymentCard
import app.promo.banner.ButtonDestination as Destination
import app.text.ObfuscatedStrings

sealed class CardFlowState : CardUiEvent() {

    /**
     * Omitting the destination navigates to SEND_GIFT.
     */
    data class Navigate(val destination: Destination = Destination.SEND_GIFT) : CardFlowState()

    object Dismiss : CardFlowState()

    data class CardDetails(val card: PaymentCard) : CardFlowState()

    data class SelectCard(val cardGuid: String = ObfuscatedStrings.getString("qqGr")) : CardFlowState()

    object Confirm : CardAction()

    object Cancel : CardFlowState()

    object Retry : CardFlowState()

    object Refresh : CardFlowState()

    object Complete : CardFlowState()

    data class Input(val data: String = ObfuscatedStrings.getString("qqGb")) : CardFlowState()

    object Close : CardFlowState()

    data class BinLookup(val bin: String) : CardFlowState()

    data class SelectIndex(val index: Int) : CardFlowState()

    /**
     * As a plain class rather than an object or data class, it has no value-based equals, so each
     * MenuClicked instance stays distinct.
     */
    class MenuClicked : CardFlowState()
}
