package ui.carddetails

import androidx.compose.runtime.Composable
import app.card.viewmodel.RevealedCardDetails
import cards.ui.activation.CardDetailsState
import payment.card.model.CardConfig
import payment.card.model.PaymentCard

/** Sample cards for the card details previews. */
internal object SampleCardsViewData {
    val regularCard = PaymentCard(productInfo = CardConfig())
}

/** The parts of a sample card details state, as [toDetailsUi] joins them. */
internal object TestData {
    val CARD_INFO = SampleCardsViewData.regularCard
    val PAYMENT_CARD_INFO = RevealedCardDetails.MockRevealedCardDetailsViewData
    const val CARD_STATE_ACTIVE_FULL = true
    val ACTIONS = CardConfig()
}

/** The details state of [cardInfo] with its revealed details, activation and product settings. */
internal fun toDetailsUi(
    cardInfo: PaymentCard,
    paymentCardInfo: RevealedCardDetails,
    cardState: Boolean,
    actions: CardConfig,
) = CardDetailsState(
    revealedCardDetailsViewData = paymentCardInfo,
    isCardActivated = cardState,
    cardViewData = cardInfo.copy(isCardActivated = cardState, productInfo = actions),
)

/** Frame of the text-field previews: shows [content] as it is. */
@Composable
internal fun TextInputFieldPreviews(content: @Composable () -> Unit) = content()
