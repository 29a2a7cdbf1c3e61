/*
 * Connects a BaseActivity's view model flows to its UI: progress updates showProgressIndicator,
 * display and success messages appear on the root view or as a long Toast, and logout events
 * relaunch the activity.
 */
package app.session.ui

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun BaseActivity<*>.observeSession(scope: CoroutineScope) {
    // Each flow gets its own launch because collect suspends and would block any collector after
    // it.
    scope.launch { viewModel.progress.collect { showProgressIndicator.value = it } }
    scope.launch {
        viewModel.showDisplayMessage.collect {
            val rootView = window.decorView.rootView
            if (rootView != null) {
                showWarning(rootView, it)
            } else {
                Toast.makeText(
                    this@observeSession, it, Toast.LENGTH_LONG
                ).show()
            }
        }
    }
    scope.launch {
        viewModel.showSuccessMessage.collect {
            val rootView = window.decorView.rootView
            if (rootView != null) {
                showSuccess(rootView, it)
            } else {
                Toast.makeText(
                    this@observeSession, it, Toast.LENGTH_LONG
                ).show()
            }
        }
    }
    scope.launch {
        // Logout collection stops below STARTED and restarts on each return to STARTED.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            sessionEventEmitterImpl.logoutEvents.collect { relaunchActivity(it) }
        }
    }
}
