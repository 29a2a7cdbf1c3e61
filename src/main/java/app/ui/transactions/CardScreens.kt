/*
 * Two Compose screens that read UI state from Hilt-provided view models and turn user actions into
 * navigation. DisputeScreen collects several state flows, shares file attachments through a
 * FileProvider content URI and a system chooser, and opens transaction details itself. It passes
 * every other event to its view model. CardTransactionsScreen sends card selections and
 * transaction-detail requests to other destinations as Bundle arguments. Both navigate only when
 * the context's activity implements Navigator2; otherwise the action is silently dropped.
 */
package app.ui.transactions

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.session.ui.HandleCommonUiActions
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.ui.search.Attachment
import app.transaction.di.TransactionsViewModel as AllTransactionsViewModel
import app.transaction.di.CardTransactionsViewModel
import app.ui.action.CardTransactionAction
import app.ui.action.ScreenAction
import app.legal.util.ActivityUtils
import app.text.ObfuscatedStrings

@Composable
fun DisputeScreen(modifier: Modifier = Modifier) {
    // hiltViewModel reuses the same instance across recompositions for the current owner, so the
    // flows below are collected from one view model.
    val viewModel = hiltViewModel<AllTransactionsViewModel>()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // This flow uses collectAsState, so unlike the others it keeps collecting while the lifecycle
    // is below STARTED.
    val isPaginating by viewModel.isPaginating.collectAsState()
    val disputeAvailable by viewModel.disputeAvailable.collectAsStateWithLifecycle()
    val contactInformation by viewModel.contactInformation.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Only FileAttachment actions get handling in this lambda; any other action passed here does
    // nothing.
    viewModel.uiActions.HandleCommonUiActions { action ->
        if (action is Attachment.FileAttachment) {
            // The authority is the package name plus a fixed suffix; it must match a FileProvider
            // declared in the manifest, and the file must sit in one of its configured paths, or
            // getUriForFile throws IllegalArgumentException.
            val uri =
                FileProvider.getUriForFile(
                    context,
                    context.packageName + ObfuscatedStrings.getString("qNN30"),
                    action.file,
                )
            val shareIntent =
                Intent(ObfuscatedStrings.getString("qNN3Z")).apply {
                    setDataAndType(uri, ObfuscatedStrings.getString("qNN3e"))
                    // The read grant lets the chosen app open the content URI, and NO_HISTORY
                    // keeps its activity off the back stack once the user leaves it.
                    flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
            context.startActivity(
                Intent.createChooser(shareIntent, ObfuscatedStrings.getString("qNN3s")),
            )
        }
    }

    // Opening details is handled here because it needs the activity; all other events go to
    // viewModel.onUiEvent. Content stays visible while paginating, and the help action shows only
    // when a dispute is available.
    TransactionsScaffold(
        modifier = modifier,
        uiState = uiState,
        onEvent = { uiAction ->
            when (uiAction) {
                is ScreenAction.TransactionDetailsOpened -> {
                    // Navigation goes through the hosting activity; if it is not a Navigator2,
                    // tapping a transaction has no effect.
                    val activity = ActivityUtils.getActivity(context)
                    val navHost = activity as? Navigator2
                    if (navHost != null) {
                        val args =
                            Bundle().apply {
                                // The destination must read the details data back with the same
                                // key string.
                                putParcelable(
                                    ObfuscatedStrings.getString("qNN3k"),
                                    uiAction.transactionDetailsViewData,
                                )
                            }
                        navHost.navigateTo(Destination.TRANSACTION_DETAILS, args)
                    }
                }
                else -> viewModel.onUiEvent(uiAction)
            }
        },
        showContentWhileLoading = isPaginating,
        showHelpAction = disputeAvailable,
        supportContact = contactInformation,
    )
}

@Composable
fun CardTransactionsScreen(modifier: Modifier = Modifier) {
    val viewModel = hiltViewModel<CardTransactionsViewModel>()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The when has no else branch, so any CardTransactionAction other than the two handled here is
    // ignored.
    TransactionsContent(
        modifier = modifier,
        uiState = uiState,
        onAction = { action ->
            when (action) {
                is CardTransactionAction.CardSelection -> {
                    val activity = ActivityUtils.getActivity(context)
                    val navHost = activity as? Navigator2
                    if (navHost != null) {
                        val args =
                            Bundle().apply {
                                // These three values identify the selected card for the
                                // all-transactions destination. cardNetwork is stored with
                                // putSerializable, so its type must be Serializable.
                                putString(
                                    ObfuscatedStrings.getString("qNN3F"),
                                    action.cardBin,
                                )
                                putString(
                                    ObfuscatedStrings.getString("qNN3h"),
                                    action.cardGuid,
                                )
                                putSerializable(
                                    ObfuscatedStrings.getString("qNN3b"),
                                    action.cardNetwork,
                                )
                            }
                        navHost.navigateTo(Destination.ALL_TRANSACTIONS, args)
                    }
                }

                is CardTransactionAction.TransactionDetailsShown -> {
                    val activity = ActivityUtils.getActivity(context)
                    val navHost = activity as? Navigator2
                    if (navHost != null) {
                        val args =
                            Bundle().apply {
                                // This mirrors the dispute screen's details navigation but looks
                                // up a different key, which the details destination must also
                                // recognise.
                                putParcelable(ObfuscatedStrings.getString("qNN3R"), action.transactionDetailsViewData)
                            }
                        navHost.navigateTo(Destination.TRANSACTION_DETAILS, args)
                    }
                }
            }
        },
    )
}
