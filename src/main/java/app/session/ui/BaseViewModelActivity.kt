/*
 * Links a view model to its activity in both directions: sendEvent passes UI events into the view
 * model, and observeUiAction collects the view model's actions only while the activity is at least
 * STARTED. Message actions appear as a warning snackbar or an error dialog, and every other action
 * goes to handleUiAction for subclasses.
 */
package app.session.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.legal.AlertDialogHelper
import kotlinx.coroutines.launch

abstract class BaseViewModelActivity<VM : BaseViewModel<S, E, A>, S, E : SessionContract, A : UiAction> :
    BaseActivity<VM>(),
    View.OnClickListener {

    protected fun sendEvent(event: E) {
        getViewModelClass().onUiEvent(event)
    }

    override fun observeUiAction() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the activity stops and restarts it on the
            // next start, so actions are not handled while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModelClass().uiActions.collect { action ->
                    if (action is Sentinel) {
                        return@collect
                    }
                    when (action) {
                        is UiAction.ShowMessage -> {
                            val rootView = window.decorView.rootView
                            // Without a root view, the message is dropped instead of causing a
                            // failure.
                            if (rootView == null) {
                                return@collect
                            }
                            if (action.showSnackbar) {
                                showWarning(rootView, action.message)
                            } else {
                                AlertDialogHelper.showErrorAlertDialog(rootView.context, action.message)
                            }
                        }

                        else -> handleUiAction(action)
                    }
                }
            }
        }
    }

    /**
     * Does nothing by default, so non-message actions are ignored unless a subclass overrides
     * this.
     */
    open fun handleUiAction(action: UiAction) {
    }

}
