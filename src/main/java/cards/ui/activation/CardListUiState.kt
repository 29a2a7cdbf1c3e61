/*
 * Holds one immutable snapshot of what a card list screen shows and which card actions it offers.
 */
package cards.ui.activation

import payment.card.model.PaymentCard

/**
 * Every field has a default, so CardListUiState() is the idle, empty state, and copy builds the
 * next one.
 */
data class CardListUiState(
    val isLoading: Boolean = false,

    val isRefreshing: Boolean = false,

    val isPaginating: Boolean = false,

    val allCardsList: List<PaymentCard> = emptyList(),

    val noCardsForFilterAvailable: Boolean = false,

    val accountHasNoCards: Boolean = false,

    val tap2PayIsEnabled: Boolean = false,

    val archiveCardIsEnabled: Boolean = false,

    val errorData: String? = null
)
