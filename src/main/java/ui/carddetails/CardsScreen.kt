package ui.carddetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import app.card.ui.state.CardAction
import app.card.ui.state.CardEvent
import app.card.viewmodel.MerchantUiState
import app.core.text.LocalizedStrings
import app.mobile.common.MenuItemRow
import app.resources4.R
import app.text.ObfuscatedStrings
import app.ui.theme.typography.AppTypography
import cards.ui.activation.CardDetailsState
import cards.ui.activation.WalletStatus

/**
 * The body of the card details screen (its caller, [CardDetailsScreen], maps the view model's
 * flows into these parameters): the card's balance, its action tiles (set PIN, transactions,
 * billing address, the "more" menu) over the add-to-wallet buttons, its number panel with the
 * show/hide toggle, the issuer's text about the card ID and the link to its statement when the
 * card's BIN has one, the merchants where the card can be used, and the link to the FAQ
 * ([goBack], which the details fragment gives as the way to the FAQ). The screen's actions go out
 * through [action].
 */
@Composable
fun CardsScreen(
    cardDetailsUiState: CardDetailsState,
    walletCasesUiState: WalletStatus,
    cardIdContent: String,
    hasIssuerStatement: Boolean,
    isProgressVisible: Boolean,
    merchantUiState: MerchantUiState,
    action: (CardEvent) -> Unit,
    goBack: () -> Unit,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(dimensionResource(R.dimen.dimen_16)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_16)),
    ) {
        // The balance card (the balance the view model hands to BalanceStore), the tiles over the wallet buttons, and the number panel.
        BalanceContent(state = cardDetailsUiState, onEvent = action, walletStatus = walletCasesUiState, isEnabled = cardDetailsUiState.isBillingAddressEnabled)
        if (cardIdContent.isNotEmpty()) Text(cardIdContent, style = AppTypography.description2TextStyle())
        if (hasIssuerStatement) {
            MenuItemRow(
                label = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qq2ao")).toString(),
                onClick = { action(CardAction.ViewIssuerStatementEvent) },
                navIconResId = app.session.ui.R.DrawableIds.ic_right_arrow,
            )
        }
        if (merchantUiState.merchantNames.isNotEmpty()) {
            Text(merchantUiState.title, style = AppTypography.description1TextStyle())
            Text(merchantUiState.description, style = AppTypography.description2TextStyle())
            merchantUiState.merchantNames.forEach { Text(it, style = AppTypography.description2TextStyle()) }
        }
        FaqLinkText(onNavigateToFaq = goBack)
    }
}
