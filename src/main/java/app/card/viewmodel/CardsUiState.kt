/*
 * Holds everything a card screen draws: loading, refresh and paging flags, the card list with the
 * selected position and card, an optional error, the card config and the promo banner.
 */
package app.card.viewmodel

import app.promo.banner.PromoBanner
import app.session.ui.ErrorData
import payment.card.model.CardConfig
import payment.card.model.PaymentCard

/**
 * Every property has a default, so CardsUiState() is an idle screen with no cards and no error;
 * all properties are val, so a change means a copy().
 */
data class CardsUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isPaginating: Boolean = false,
    val cardPosition: Int = 0,
    val errorData: ErrorData? = null,
    val cards: List<PaymentCard> = emptyList(),
    val accountHasNoCards: Boolean = false,
    val productInfo: CardConfig? = null,
    val currentCard: PaymentCard? = null,
    val shouldShowBanner: Boolean = false,
    val bannerData: PromoBanner = PromoBanner()
)
