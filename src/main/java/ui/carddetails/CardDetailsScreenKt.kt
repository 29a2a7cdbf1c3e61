/*
 * Shows a card's options menu in a full-height modal bottom sheet and asks the view model to load
 * agreement data for the card being shown. Card data in the state drives both the load request and
 * the menu flags, and menu events go to the caller's onEvent.
 */
package ui.carddetails

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import app.session.ui.ModalSheet
import cards.ui.activation.CardDetailsState
import app.card.ui.state.AgreementEvent
import app.card.ui.state.CardEvent
import app.cards.di3.MoreOptionsViewModel as DetailsScreenViewModel
import app.core.preview.McwPreview
import com.app.resources.R
import app.core.text.LocalizedStrings
import app.text.ObfuscatedStrings

@Composable
fun CardDetailsScreen(
    modifier: Modifier = Modifier,
    state: CardDetailsState,
    onEvent: (CardEvent) -> Unit,
    onBack: () -> Unit,
    viewModel: DetailsScreenViewModel = hiltViewModel()
) {
    // Keyed on the card bin, so the load runs again only when the bin changes; with no card data
    // the key is null and nothing is sent.
    LaunchedEffect(state.cardViewData?.cardBin) {
        state.cardViewData?.let {
            viewModel.onAction(
                AgreementEvent.LoadAgreementData(
                    binId = it.cardBin,
                    cardAgreementUrl = state.cardHolderAgreementUrl,
                    cardId = it.cardUpc
                )
            )
        }
    }

    val context = LocalContext.current
    // The sheet opens fully expanded, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // Dismissing the sheet calls onBack, the same callback the menu gets.
    ModalSheet(
        modifier = modifier,
        title = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qq2VX")).toString(),
        sheetState = sheetState,
        onDismiss = onBack,
        containerColor = colorResource(R.color.bottomModalSheetBackgroundColor)
    ) {
        // A missing card, or missing product info, yields false for showDetails and isArchived.
        ActionMenu(
            onEvent = onEvent,
            onDismiss = onBack,
            forceShowAll = state.archiveCardIsEnabled,
            cardId = state.cardViewData?.cardGuid,
            showDetails = state.cardViewData?.productInfo?.canConvertToPhysicalCard
                ?: false,
            isArchived = state.cardViewData?.isCardArchived ?: false
        )
    }
}

@McwPreview
@Composable
fun CardDetailsScreenPreview() {
    // The preview draws only an empty theme.
    MaterialTheme {}
}
