/*
 * Shows card details from five view-model state flows, each collected with lifecycle awareness,
 * and routes the actions that CardsScreen emits. Navigation actions build a Bundle from the
 * current card state and pass it to the host activity, but only when that activity is a Navigator.
 * The billing address and set-PIN screens are opened for a result, and their handlers either send
 * events back to the view model or show a snackbar. Actions not handled here, and the archive
 * events collected during composition, go to handleCardUiEvent.
 */
package ui.carddetails

import android.app.Activity.RESULT_OK
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.app.cards.mycard.ui.carddetails.CollectCardEvents
import app.card.ui.state.CardAction
import app.card.ui.state.CardEvent
import app.cards.di3.MyCardDetailsViewModel
import app.core.text.LocalizedStrings
import app.core.preview.Destination
import app.core.preview.Navigator2 as Navigator
import com.app.snackbar.showSnackbar
import com.app.util.context.getActivity
import app.text.ObfuscatedStrings

@Composable
fun CardDetailsScreen(myCardViewModel: MyCardDetailsViewModel, goBack: () -> Unit) {
    // Each `by` delegate reads the current State value on every access, so the lambdas below see
    // fresh card data rather than what was there at first composition.
    val cardDetailsUiState by myCardViewModel.cardDetailsUiState.collectAsStateWithLifecycle()
    val walletCasesUiState by myCardViewModel.walletCasesUiState.collectAsStateWithLifecycle()
    val cardDetailsAcctIdUiState by myCardViewModel.cardIdContent.collectAsStateWithLifecycle()
    val cardIssuerStatementState by myCardViewModel.cardIssuerStatement.collectAsStateWithLifecycle()
    val merchantInfoCaseUiState by myCardViewModel.merchantUiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val view = LocalView.current
    // Reload the issuer content whenever the card BIN changes
    LaunchedEffect(cardDetailsUiState.cardViewData?.cardBin) {
        cardDetailsUiState.cardViewData?.cardBin?.let { myCardViewModel.getCardIssuerContent(it) }
    }
    // Archive events from the view model are fed straight back into handleCardUiEvent.
    myCardViewModel.archiveCardEvent.CollectCardEvents(myCardViewModel::handleCardUiEvent)
    // Result of the billing address screen
    val addToWalletLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Without loaded card data, a RESULT_OK result is ignored.
                cardDetailsUiState.cardViewData?.let { cardData ->
                    if (cardDetailsUiState.isTap2PayCard && cardData.showRegisterButton) {
                        myCardViewModel.handleCardUiEvent(CardAction.RegisterTap2PayEvent)
                    }
                    myCardViewModel.handleCardUiEvent(CardAction.CardSelectedEvent(cardData.cardGuid))
                }
            }
        }

    // Result of the set-PIN screen, confirmed with a snackbar
    val copyLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Any result code other than RESULT_OK shows nothing.
                view.showSnackbar(
                    LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qq2jv")).toString()
                )
            }
        }

    // hasIssuerStatement is false for an empty statement, so "" hides the statement entry.
    CardsScreen(cardDetailsUiState = cardDetailsUiState, walletCasesUiState = walletCasesUiState,
        cardIdContent = cardDetailsAcctIdUiState,
        hasIssuerStatement = cardIssuerStatementState.isNotEmpty(),
        isProgressVisible = cardDetailsUiState.isProgressVisible, merchantUiState = merchantInfoCaseUiState,
        action = { action ->
            when (action) {
                is CardEvent.Back -> {
                    // Back only sets this flag. The goBack callback is not called from here.
                    myCardViewModel.popBackStack.value = true
                }

                is CardAction.ViewIssuerStatementEvent -> {

                    val bundle = Bundle()
                    // The bundle carries the statement text itself, not an id.
                    bundle.putString(ObfuscatedStrings.decode("qq2j9"), cardIssuerStatementState)
                    (context.getActivity() as? Navigator)
                        ?.navigateTo(Destination.ISSUER_STATEMENT, bundle)
                }

                is CardAction.ViewBillingAddressEvent,
                is CardAction.EditBillingAddressEvent -> {
                    val bundle = Bundle()
                    // cardGuid is null when no card data is loaded, but the screen is still
                    // opened.
                    bundle.putString(ObfuscatedStrings.decode("qq2jS"), cardDetailsUiState.cardViewData?.cardGuid)
                    (context.getActivity() as? Navigator)
                        ?.navigateForActivityResult(Destination.BILLING_ADDRESS, bundle, addToWalletLauncher)
                }

                is CardAction.SetPinEvent -> {
                    // Without a setPinBundle from the UI state, the action is dropped and nothing
                    // opens.
                    cardDetailsUiState.setPinBundle?.let { bundle ->
                        (context.getActivity() as? Navigator)
                            ?.navigateForActivityResult(Destination.SET_PIN, bundle, copyLauncher)
                    }
                }

                is CardAction.ViewAllTransactionsEvent -> {
                    val bundle = Bundle()
                    bundle.putString(ObfuscatedStrings.decode("qq2jn"), cardDetailsUiState.cardViewData?.cardBin)
                    bundle.putString(ObfuscatedStrings.decode("qq2jp"), cardDetailsUiState.cardViewData?.cardGuid)
                    // cardNetwork is stored as a Serializable, while BIN and guid are plain
                    // strings. Any of the three may be null.
                    bundle.putSerializable(ObfuscatedStrings.decode("qq2jU"), cardDetailsUiState.cardViewData?.cardNetwork)
                    (context.getActivity() as? Navigator)
                        ?.navigateTo(Destination.ALL_TRANSACTIONS, bundle)
                }

                else -> myCardViewModel.handleCardUiEvent(action)
            }
        }, goBack = goBack)
}
