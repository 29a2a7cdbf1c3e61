/*
 * Keeps a horizontal pager and the caller's card position in step both ways. A new position from
 * the caller scrolls the pager, and a swipe that settles reports its page back through
 * onCardEvent. Both directions check the page against the position, so neither side echoes the
 * other. The details under the pager follow the page in view, even mid-swipe, and are skipped when
 * there are no cards.
 */
package app.wallet.feature.cards.ui.activation.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.card.ui.state.CardEvent
import app.card.ui.state.CardFlowState
import app.card.ui.state.CardState
import app.lib.resources4.R
import app.main.feature.cards.ui.details.wallet.WalletButtons
import app.session.ui.CardImage
import app.ui.theme.typography.AppTypography
import app.ui.topappbar.Spinner
import cards.ui.activation.WalletStatus
import payment.card.model.PaymentCard

/**
 * The home carousel: one page per card, the card at [cardPosition] in focus. Swiping reports the
 * new position ([CardFlowState.SelectIndex]), a tap on a card opens it ([CardState.CardLoaded]);
 * under the pager the focused card's balance, last four digits, its add-to-wallet buttons and the
 * issuer's card-ID text.
 */
@Composable
fun CardPager(
    cards: List<PaymentCard>,
    cardPosition: Int,
    isProgressVisible: Boolean,
    walletStatus: WalletStatus,
    onCardEvent: (CardEvent) -> Unit,
    countryCode: String,
    cardIdContent: String,
    googlePayEnabled: Boolean,
    samsungPayEnabled: Boolean,
    showSelroRel: Boolean,
    onAddCard: () -> Unit,
) {
    // A negative position, such as -1 for no selection, starts the pager at page 0. The count
    // lambda reads cards.size, so the page count follows the list.
    val pagerState = rememberPagerState(initialPage = cardPosition.coerceAtLeast(0)) { cards.size }
    LaunchedEffect(cardPosition, cards.size) {
        // Out-of-range positions are ignored; for example, position 3 with two cards leaves the
        // pager where it is. Skipping the page already shown avoids a needless scroll after the
        // pager itself reported that page.
        if (cardPosition in cards.indices && cardPosition != pagerState.currentPage) pagerState.scrollToPage(cardPosition)
    }
    // The collector below outlives recompositions: it reads the latest position and list size.
    val position by rememberUpdatedState(cardPosition)
    // The collector below is launched once, keyed on pagerState, so it must read these holders to
    // see the current position and size without restarting.
    val count by rememberUpdatedState(cards.size)
    LaunchedEffect(pagerState) {
        // settledPage changes only once a swipe or scroll has come to rest, so one swipe sends one
        // SelectIndex. Example: the caller sets position 2, the pager scrolls and settles on 2,
        // and since the page equals the position nothing is sent back.
        snapshotFlow { pagerState.settledPage }.collect { page ->
            if (page in 0 until count && page != position) onCardEvent(CardFlowState.SelectIndex(page))
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.DimenRes.dimen_16)),
    ) {
        // The page count is cards.size, so cards[page] is in range.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
            val card = cards[page]
            CardImage(
                model = card.cardProductImage,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.DimenRes.dimen_16))
                    .clickable { onCardEvent(CardState.CardLoaded(card)) },
            )
        }
        // currentPage, unlike settledPage, moves during a swipe, so these details change as the
        // card passes the middle. With an empty list the balance, buttons, card-ID text and
        // spinner are all left out.
        val focused = cards.getOrNull(pagerState.currentPage) ?: return@Column
        focused.cardBalance?.let { Text(text = it, style = AppTypography.cardsValue2TextStyle()) }
        // The last four digits appear only for an activated card.
        if (focused.isCardActivated) Text(text = focused.cardLastFour, style = AppTypography.cardsValue3TextStyle())
        WalletButtons(
            walletStatus = walletStatus,
            isGooglePayEnabled = googlePayEnabled,
            isSamsungPayEnabled = samsungPayEnabled,
            onEvent = onCardEvent,
        )
        if (cardIdContent.isNotEmpty()) Text(text = cardIdContent, style = AppTypography.noCardDescriptionTextStyle())
        if (isProgressVisible) Spinner()
    }
}
