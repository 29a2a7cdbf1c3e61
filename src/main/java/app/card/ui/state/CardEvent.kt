/*
 * Groups the card screen's events in one sealed hierarchy, each variant carrying its own payload;
 * some nested types extend CardState or CardAction instead.
 */
package app.card.ui.state

import app.text.ObfuscatedStrings
import payment.card.model.PaymentCard

sealed class CardEvent {

    data class Back(val data: String = ObfuscatedStrings.decode("qqGn")) : CardEvent()

    data class AnalyticsEvent(
        val eventName: String,
        val exception: Exception? = null
    ) : CardEvent()

    /**
     * Every field has a default, so ArchiveCardRequested() needs no arguments.
     */
    data class ArchiveCardRequested(
        val cardGuid: String = ObfuscatedStrings.decode("qqGaa"),
        val setArchive: Boolean = false,
        val isUndo: Boolean = false
    ) : CardEvent()

    data class ShowCard(val cardViewData: PaymentCard) : CardState()

    data class SnackbarEvent(val message: String) : CardAction()

    data class GoogleWalletEvent(val cardViewData: PaymentCard) : CardAction()

    data class SelectWalletType(val walletType: String) : CardAction()

    /**
     * These carry no data, so a single shared instance stands for each.
     */
    object CardAddFailedEvent : CardAction()

    object Dismiss : CardAction()

    object ErrorDialogEvent : CardAction()
}
