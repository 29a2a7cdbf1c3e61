/*
 * Shows a submitted gift-card order by mapping the UiState's draft into a GiftCardOrder for
 * orderStatusContent, with a centred spinner laid over it while loading. Events from the content
 * go straight to onUiEvent. Effects are translated here: the gift effect calls onShareClick,
 * support becomes an OpenSupport event with its URL, and the back/cancel and continue/done pairs
 * become Dismissed and Closed events.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.session.ui.UiState
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.ReviewScreenEffect
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.ReviewScreenEvent

/**
 * The submitted order's status (orderStatusContent) for the order of [uiState]; the screen's own
 * actions go back to the view model as events, and its share action to [onShareClick].
 */
@Composable
fun GiftCardDraftScreen(
    uiState: UiState<GiftCardDraft>,
    onUiEvent: (ReviewScreenEvent) -> Unit,
    onShareClick: () -> Unit,
) {
    // data may be null, and then orderStatusContent receives a null order.
    val draft = uiState.data
    Box(modifier = Modifier.fillMaxSize()) {
        orderStatusContent(
            pd = draft?.let {
                GiftCardOrder(
                    orderNumber = it.orderNumber,
                    name = it.giftName,
                    cardImageUrl = it.imageSrc,
                    eGiftURL = it.eGiftURL,
                    amount = it.amount,
                    orderStatus = it.orderStatus,
                    currency = it.currency,
                )
            },
            onEvent = onUiEvent,
            onEffect = { effect ->
                when (effect) {
                    is ReviewScreenEffect.ShowGift -> onShareClick()
                    is ReviewScreenEffect.ShowSupport -> onUiEvent(ReviewScreenEvent.OpenSupport(effect.supportUrl))
                    // Back and Cancel both end as Dismissed, while Continue and Done both end as
                    // Closed, so the view model only ever sees these two outcomes from them.
                    ReviewScreenEffect.Back, ReviewScreenEffect.Cancel -> onUiEvent(ReviewScreenEvent.Dismissed)
                    ReviewScreenEffect.Continue, ReviewScreenEffect.Done -> onUiEvent(ReviewScreenEvent.Closed)
                }
            },
        )
        // The spinner is drawn after the content inside the Box, so it sits on top of it.
        if (uiState.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
