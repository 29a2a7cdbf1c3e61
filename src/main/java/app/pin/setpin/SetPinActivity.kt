package app.pin.setpin

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.core.text.LocalizedStrings
import app.ui.panel.SnackbarScreen
import app.pin.viewmodel.SetPinViewModel
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import sdk.monitoring.activity.ActivityTracker
import app.text.ObfuscatedStrings
import sdk.touch.TouchEventBus
import app.window.WindowFlagUtils

/**
 * Activity that allows the user to set a PIN for a specific card.
 *
 * It extends [InjectableActivity] with its [SetPinViewModel] and renders the UI using
 * Jetpack Compose through the [SnackbarScreen] composable.
 *
 * The screen expects the card's GUID to be passed via its launching [android.content.Intent],
 * and uses [setPinViewModel] to manage state, UI interaction, and PIN validation logic.
 *
 * On success the activity returns a result to its caller using [setResult], and it finishes
 * if the card GUID is missing.
 */
@AndroidEntryPoint
class SetPinActivity : InjectableActivity<SetPinViewModel>() {
    /**
     * View model that handles non-UI logic for setting PIN.
     */
    private val setPinViewModel: SetPinViewModel by viewModels()

    /**
     * Sets the content of the activity within a Compose view.
     */
    @Composable
    private fun ComposeScreenContent() {
        val setPinState = setPinViewModel.uiState.collectAsStateWithLifecycle()
        val snackBarState = setPinViewModel.snackBarData.collectAsStateWithLifecycle()
        // Keyed on the success flag, this effect reruns only when the flag changes. The check
        // inside is still needed because the effect also runs on first composition, when the flag
        // may be false.
        LaunchedEffect(setPinState.value.isSetPinSuccessful) {
            if (setPinState.value.isSetPinSuccessful) {
                handleSetPinSuccess()
            }
        }
        SnackbarScreen(
            onBackClick = { handleOnBackPressPinScreen() },
            onEvent = { setPinEvent ->
                setPinViewModel.handleSetPinUIEvent(setPinEvent)
            },
            snackbarTitle = setPinState.value.newPin,
            snackbarSubtitle = setPinState.value.confirmPin,
            isSnackbarChecked = setPinState.value.isNewPinVisible,
            isSnackbarVisible = setPinState.value.isConfirmPinVisible,
            isLoading = setPinState.value.isPinSubmissionInProgress,
            isCoinBalanceEnabled = setPinViewModel.isPinEntryValid(),
            snackBar = snackBarState.value
        )
    }

    /**
     * Sets request for returning the result.
     */
    private fun handleSetPinSuccess() {
        val intent = Intent().apply {
            putExtra(ObfuscatedStrings.decode("aZ6"), ObfuscatedStrings.decode("aZN"))
        }
        // The result must be set before finish() so the caller receives RESULT_OK together with
        // the extra.
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Handles on back pressed request.
     */
    private fun handleOnBackPressPinScreen() {
        finish()
    }

    /**
     * Shows error toast and finishes activity when card GUID is missing.
     */
    private fun handleMissingCardGuidError() {
        LogInstrumentation.e(ObfuscatedStrings.decode("aZj"), ObfuscatedStrings.decode("aZ3"))
        Toast.makeText(
            this,
            LocalizedStrings.getValueForKey(this, ObfuscatedStrings.decode("aZl")),
            Toast.LENGTH_SHORT
        ).show()
        // The toast stays visible after the activity finishes, so finishing right away still shows
        // the message.
        finish()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val handled = TouchEventBus.onDispatchTouchEvent(event)
        // The touch bus gets the event first. When it reports the event handled, normal dispatch
        // is skipped, so the Compose content never sees it.
        return if (!handled) super.dispatchTouchEvent(event) else handled
    }

    /**
     * Called when the activity is first created.
     * Retrieves the card GUID from the intent, secures the window
     * and sets up the content view using Compose.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is notified before super.onCreate, the same order every lifecycle override
        // here follows.
        ActivityTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        // This is null when the intent has no extras or the key is absent. Both cases fall into
        // the missing-GUID branch below.
        val cardGuid = intent.extras?.getString(ObfuscatedStrings.decode("aZQ"))

        WindowFlagUtils.setFlags(
            window,
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // The window is already secured here, so the error toast path is covered too. A null or
        // empty GUID skips setContent, so the view model never receives a card GUID and no UI is
        // built.
        if (cardGuid.isNullOrEmpty()) {
            handleMissingCardGuidError()
            return
        }
        setPinViewModel.setCardGuid(cardGuid)
        setContent { ComposeScreenContent() }
    }

    // Lifecycle callbacks are forwarded to the activity tracker before the default handling.
    public override fun onDestroy() {
        ActivityTracker.onDestroy(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityTracker.onPause(this)
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        ActivityTracker.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    public override fun onResume() {
        ActivityTracker.onResume(this)
        super.onResume()
    }

    public override fun onStart() {
        ActivityTracker.onStart(this)
        super.onStart()
    }

    public override fun onStop() {
        ActivityTracker.onStop(this)
        super.onStop()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val handled = TouchEventBus.onTouchEvent(event)
        return if (!handled) super.onTouchEvent(event) else handled
    }

    override fun onUserInteraction() {
        ActivityTracker.onUserInteraction(this)
        super.onUserInteraction()
    }

    /**
     * @return The view model type associated with this activity.
     */
    override fun getViewModelClass() = setPinViewModel

    companion object {
        @JvmField
        val RESULT_PIN_SET_SUCCESSFULLY = ObfuscatedStrings.decode("aZq")

        @JvmField
        val SET_PIN_RESULT_KEY = ObfuscatedStrings.decode("aZV")
    }
}
