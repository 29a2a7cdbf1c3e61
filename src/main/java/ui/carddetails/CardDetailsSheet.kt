/*
 * Shows card details in a modal bottom sheet whose body is a more-options menu built from the
 * injected view model's state. When the card's BIN changes, it sends an agreement-accepted action
 * with the BIN, agreement URL and card UPC to the view model. The menu's agreement actions take
 * the same path, while card events and closing go to the caller's callbacks.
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.session.ui.ModalSheet
import app.card.ui.state.AgreementEvent
import app.card.ui.state.CardEvent
import cards.ui.activation.CardDetailsState
import app.cards.di3.MoreOptionsViewModel
import app.core.text.LocalizedStrings
import app.core.preview.McwPreview
import com.app.resources.R
import app.text.ObfuscatedStrings

/**
 * Previews the sheet with a sample regular card and the progress indicator hidden.
 */
@McwPreview
@Composable
internal fun CardSheetPreview() = MaterialTheme {
    CardDetailsSheet(
        state = CardDetailsState(
            isProgressVisible = false,
            cardHolderAgreementUrl = "",
            cardViewData = SampleCardsViewData.regularCard,
        ),
        onEvent = {},
        onBack = {}
    )
}

@Composable
fun CardDetailsSheet(
    modifier: Modifier = Modifier,
    state: CardDetailsState,
    onEvent: (CardEvent) -> Unit,
    onBack: () -> Unit,
    viewModel: MoreOptionsViewModel = hiltViewModel(),
) {
    // Local function so it can be passed as a function reference to the menu.
    fun onAction(event: AgreementEvent) { viewModel.onAction(event) }

    // Trigger Agreement Event
    LaunchedEffect(state.cardViewData?.cardBin) {
        // The effect restarts only when the BIN changes, so a new URL alone sends nothing again.
        // With no card data, nothing is sent.
        state.cardViewData?.let {
            onAction(
                AgreementEvent.Accepted(
                    bin = it.cardBin,
                    url = state.cardHolderAgreementUrl,
                    logoUpc = it.cardUpc
                )
            )
        }
    }

    val moreOptionsViewState = viewModel.moreOptionsViewState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The sheet opens fully, with no half-expanded stop.
    val lastBoxSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Dismissing the sheet and finishing the menu both call onBack.
    ModalSheet(
        modifier = modifier,
        sheetState = lastBoxSheetState,
        title = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qq23t")).toString(),
        containerColor = colorResource(R.color.bottomModalSheetBackgroundColor),
        onDismiss = onBack,
    ) {
        MoreOptionsMenu(
            params = moreOptionsViewState.value,
            onCardEvent = onEvent,
            onAgreementEvent = ::onAction,
            onDone = onBack
        )
    }
}
