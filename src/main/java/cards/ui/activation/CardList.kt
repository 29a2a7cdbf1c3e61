/*
 * Shows payment cards in a lazy column with a trailing spinner item, and reports when the last
 * card becomes visible. A launched effect feeds the last visible index through LastIndexFlow,
 * which passes on only the index of the last card, into ScrollEndCollector, which clears the
 * empty-viewport flag and calls onScrollEndReached. The spinner item has index cardList.size, so
 * it never counts as the end.
 */
package cards.ui.activation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import payment.card.model.PaymentCard
import app.wallet.feature.main.model.CardFilterOption as CardFilter
import app.card.ui.state.CardEvent
import app.card.ui.state.CardState
import app.lib.resources4.R
import app.ui.topappbar.CardListItem
import app.ui.topappbar.ClickableSpinner as ProgressSpinner

@Composable
fun CardList(
    onEvent: (CardEvent) -> Unit,
    onScrollEndReached: () -> Unit,
    cardList: List<PaymentCard>,
    archiveEnabled: Boolean,
    filter: CardFilter,
    showSpinner: Boolean,
) {
    val listState = rememberLazyListState()
    // Starts true and stays false once the last card has been reached, so the spinner stays hidden
    // until then.
    val isViewportEmpty = remember { mutableStateOf(true) }
    // Restarts when the card count changes, so the filter compares against the new last index.
    // Repeats of the same index are dropped, so the end is reported again only after a resize or
    // after the index moves away and back.
    LaunchedEffect(listState, cardList.size) {
        val flow = snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
        val collector = ScrollEndCollector(onScrollEndReached, isViewportEmpty)
        LastIndexFlow(flow, cardList).collect(collector)
    }
    // Keyed on the filter, so each filter change returns the list to the top. The guard skips
    // scrolling when there are no cards.
    LaunchedEffect(filter) {
        if (cardList.isNotEmpty()) {
            listState.scrollToItem(0)
        }
    }
    LazyColumn(
        state = listState,
        content = {
            items(
                count = cardList.size,
                key = { index ->
                    val card = cardList[index]
                    card.cardGuid
                },
                contentType = { null },
                itemContent = {
                    val card = cardList[it]
                    CardListItem(
                        card,
                        { onEvent(CardState.CardLoaded(card)) },
                        it == cardList.lastIndex,
                        archiveEnabled,
                        card.isCardActivated,
                        { activated -> onEvent(CardEvent.ArchiveCardRequested(card.cardGuid, !activated, false)) }
                    )
                }
            )
            item(
                content = {
                    val spinnerVisible = showSpinner && !isViewportEmpty.value
                    if (spinnerVisible) {
                        // Drawn only if the caller asks for the spinner and the end has been
                        // reached at least once.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top,
                        ) {
                            ProgressSpinner(R.DimenRes.progress_small_spinner_size)
                        }
                    }
                },
            )
        },
    )
}
