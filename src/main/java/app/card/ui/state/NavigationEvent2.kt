package app.card.ui.state

import payment.card.model.CardConfig
import payment.card.model.PaymentCard

/** Where the card list sends the user. */
sealed interface NavigationEvent2 {
    /** Open the details of [cardViewData], with its product configuration. */
    data class ShowCardDetails(val cardViewData: PaymentCard?, val productInfo: CardConfig?) : NavigationEvent2
}
