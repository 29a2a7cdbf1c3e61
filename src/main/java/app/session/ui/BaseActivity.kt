package app.session.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.session.core.ExitType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base of the app's activities: it shows its view model's progress and messages, and starts the
 * app again from its launcher screen when the session ends.
 */
abstract class BaseActivity<VM : RiskViewModel> : AppCompatActivity() {

    /** Set by field injection before onCreate. */
    @Inject
    lateinit var sessionEventEmitterImpl: LogoutEventSource

    /** Whether a progress indicator should be shown; fragments of this activity watch it too. */
    val showProgressIndicator = MutableStateFlow(false)

    val viewModel: VM
        get() = getViewModelClass()

    abstract fun getViewModelClass(): VM

    /** Collects the view model's one-off actions; the default collects none. */
    open fun observeUiAction() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeSession(lifecycleScope)
        observeUiAction()
    }

    /** Starts the app again from its launcher screen in a new task and closes this one. */
    open fun relaunchActivity(exitType: ExitType) {
        val launch = packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent(this, javaClass)
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(launch)
        finish()
    }
}
