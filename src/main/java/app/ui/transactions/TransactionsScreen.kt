/*
 * Renders the recent-transactions panel. TransactionsContent draws a layered, rounded background,
 * then picks one body from a UiState: a spinner while loading, a localized message on error or
 * when there are no transactions, or TransactionList. TransactionList emits a card details section
 * followed by one clickable row per transaction, with dividers between rows. Taps go back to the
 * caller through the onAction callback. TransactionListPreview builds a two-item state so the
 * populated branch can be seen in the IDE preview.
 */
package app.ui.transactions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import app.statement.StatusViewData
import app.statement.WalletTransaction
import app.ui.states.RecentTransactionsState
import app.ui.action.CardTransactionAction
import app.session.ui.UiState
import app.ui.topappbar.CenteredSpinner
import app.card.model.TransactionType
import app.core.text.LocalizedStrings
import app.resources4.R
import app.text.ObfuscatedStrings

/**
 * Stateless: each click is forwarded as a CardTransactionAction, so navigation and detail display
 * are left to whoever supplies onAction.
 */
@Composable
private fun TransactionList(
    modifier: Modifier = Modifier,
    onAction: (CardTransactionAction) -> Unit,
    state: RecentTransactionsState,
) {
    CardDetailsSection(modifier, onAction, state)
    state.recentTransactionsList.forEachIndexed { index, items ->
        TransactionRow(
            modifier = modifier.clickable {
                // The lambda captures this iteration's transaction, so the action always carries
                // the row that was tapped, not the last one in the list.
                onAction(CardTransactionAction.TransactionDetailsShown(items))
            },
            transaction = items
        )
        // Dividers go only between rows. With three transactions, indices 0 and 1 each get one and
        // index 2 (lastIndex) does not, giving two dividers.
        if (index < state.recentTransactionsList.lastIndex) {
            HorizontalDivider(
                thickness = dimensionResource(R.dimen.dimen_1),
                color = colorResource(R.color.transactionDividerColor)
            )
        }
    }
}

@Preview
@Composable
fun TransactionListPreview() {
    // The two entries differ in transaction type and hasMerchantDetails, so the preview covers a
    // purchase with merchant details and a credit adjustment without them.
    val mockTransactions = listOf(
        WalletTransaction(
            transactionDate = ObfuscatedStrings.getString("qNNN8"),
            transactionType = TransactionType.PURCHASE,
            description = ObfuscatedStrings.getString("qNNNW"),
            merchantName = ObfuscatedStrings.getString("qNNNF"),
            transactionId = ObfuscatedStrings.getString("qNNNb"),
            amount = ObfuscatedStrings.getString("qNNND"),
            status = StatusViewData.mockCompleteStatusViewData,
            hasMerchantDetails = true
        ),
        WalletTransaction(
            transactionDate = ObfuscatedStrings.getString("qNNNw"),
            transactionType = TransactionType.CREDIT_ADJUSTMENT,
            description = ObfuscatedStrings.getString("qNNNA"),
            merchantName = ObfuscatedStrings.getString("qNNjc"),
            transactionId = ObfuscatedStrings.getString("qNNjq"),
            amount = ObfuscatedStrings.getString("qNNj6"),
            status = StatusViewData.mockCompleteStatusViewData,
            hasMerchantDetails = false
        )
    )

    val mockState = RecentTransactionsState(
        recentTransactionsList = mockTransactions
    )


   // Rendered through TransactionsContent rather than TransactionList, so the preview also
   // exercises the background layers and the state selection.
   TransactionsContent(uiState = UiState(data = mockState), onAction = {})
}

@Composable
fun TransactionsContent(
    modifier: Modifier = Modifier,
    uiState: UiState<RecentTransactionsState>, // Passing UI state
    onAction: (CardTransactionAction) -> Unit = {}
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.layer2BackgroundColor))
    ) {
        // The inner rounded layer sits on top of the outer full-size background; no bottom padding
        // is applied, only start, top and end.
        Column(
            modifier
                .fillMaxSize()
                .background(
                    colorResource(id = R.color.layer3BackgroundColor),
                    RoundedCornerShape(
                        dimensionResource(R.dimen.dimen_40),
                        dimensionResource(R.dimen.dimen_40)
                    )
                )
                .padding(
                    start = dimensionResource(R.dimen.margin_xxs),
                    top = dimensionResource(R.dimen.margin_xs),
                    end = dimensionResource(R.dimen.margin_xxs)
                )
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val uiStateData = uiState.data
                // Loading is checked first, so the spinner shows even when the state also holds
                // data or an error.
                if (uiState.isLoading) {
                    CenteredSpinner()
                } else {
                    // When error is non-null, its let block shows the message. The list-or-empty
                    // branch after the elvis runs when error is null.
                    uiState.error?.let {
                        centeredText(
                            modifier,
                            LocalizedStrings.getValueForKey(
                                LocalContext.current,
                                ObfuscatedStrings.getString("qNNNk")
                            ).toString()
                        )
                    } ?: if (!uiStateData?.recentTransactionsList.isNullOrEmpty()) {
                        // The non-empty check also rules out a null uiStateData, which lets it be
                        // passed as the non-null state.
                        TransactionList(
                            state = uiStateData,
                            onAction = onAction
                        )
                    } else {
                        // Null data and an empty list both land here. They use the same localized
                        // key as the error branch, so the user sees one message for all three
                        // cases.
                        centeredText(
                            modifier,
                            LocalizedStrings.getValueForKey(
                                LocalContext.current,
                                ObfuscatedStrings.getString("qNNNk")
                            ).toString()
                        )
                    }
                }
            }
        }
    }
}
