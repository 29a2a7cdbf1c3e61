/*
 * Handles UiActions collected from a flow: a ShowMessage is shown on the root view, and every
 * other action goes to the screen's callback.
 */
package app.session.ui

import android.view.View
import app.legal.AlertDialogHelper
import kotlinx.coroutines.flow.FlowCollector

    internal class CommonUiActionsCollector(
        private val rootView: View,
        private val onScreenSpecificAction: (UiAction) -> Unit,
    ) : FlowCollector<UiAction> {
        override suspend fun emit(uiAction: UiAction) {
            when (uiAction) {
                is UiAction.ShowMessage -> {
                    // If showSnackbar is true, showWarning is used on the root view; if false, an
                    // error alert dialog is opened with the view's context.
                    if (uiAction.showSnackbar) {
                        showWarning(rootView, uiAction.message)
                    } else {
                        AlertDialogHelper.showErrorAlertDialog(
                            context = rootView.context,
                            message = uiAction.message,
                        )
                    }
                }
                else -> onScreenSpecificAction(uiAction)
            }
        }
    }
