/*
 * Hosts a Compose QR scanning screen and returns its outcome to the caller as an activity result.
 * onCreate sets the screen content, then observeFlows starts two collectors bound to the STARTED
 * state: one turns a failed permission state into a camera permission request, and the other turns
 * navigation events into a finish. The startup permission check feeds the view model, whose state
 * then drives the request. The launcher's answer goes back to the view model. Every exit passes
 * through finish(), which applies the slide transition.
 */
package app.qrscanner

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.legal.PermissionHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import support.core.lifecycle.ActivityLifecycleTracker
import app.text.ObfuscatedStrings
import support.touch.TouchEventBus
import unnamed.QRScannerScreen
import javax.inject.Inject

@AndroidEntryPoint
class QrScannerActivity : QrScannerBaseActivity<QrScannerViewModel>() {

    @Inject
    lateinit var permissionUtil: PermissionHelper

    private val qrScannerViewModel: QrScannerViewModel by viewModels()

    /**
     * The tracker is notified before super.onCreate, as in every other lifecycle override here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContent {
            QRScannerScreen(
                qrScannerViewModel = qrScannerViewModel,
                onScanned = ::onQrCodeScanned,
                onScanEvent = ::onScreenEvent
            )
        }
        // This runs after setContent. Its collectors only begin emitting once the activity reaches
        // STARTED.
        observeFlows()
    }

    private fun onQrCodeScanned(scannedData: String) {
        // The scanned text is sent back as the optional data extra, alongside a fixed action
        // value.
        finishWithResult(ObfuscatedStrings.decode("aUu"), scannedData)
    }

    private fun onScreenEvent(event: ScanEvent) = qrScannerViewModel.onEvent(event)

    private fun observeFlows() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only a Failed permission state does anything. It launches the system permission
                // request. Ready and all other states are ignored.
                qrScannerViewModel.qrScannerUiState.collect { state ->
                    when (state.permissionState) {
                        is ScreenState.Ready -> {}
                        is ScreenState.Failed -> permissionUtil.requestPermission(
                            ObfuscatedStrings.decode("aUE"),
                            cameraPermissionLauncher
                        )
                        else -> {}
                    }
                }
            }
        }

        // Check permission at startup
        if (permissionUtil.hasPermission(this, ObfuscatedStrings.decode("aUx"))) {
            // If the permission is already held, the view model is told directly. Otherwise it
            // decides the next state itself.
            qrScannerViewModel.onPermissionGranted()
        } else {
            qrScannerViewModel.requestPermissionCheck()
        }

        // Handle navigation events from ViewModel
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Back finishes without setting a result. DataEvent and Empty finish with
                // RESULT_OK and an action value but no data extra. All other events are ignored.
                qrScannerViewModel.navigationEvents.collect { event ->
                    when (event) {
                        is ScanEvent.Back -> finish()
                        is ScanEvent.DataEvent -> finishWithResult(ObfuscatedStrings.decode("aUB"))
                        is ScanEvent.Empty -> finishWithResult(ObfuscatedStrings.decode("aUz"))
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * The result code is always RESULT_OK. The data extra is added only for non-null scannedData,
     * so callers tell outcomes apart by the action extra.
     */
    private fun finishWithResult(action: String, scannedData: String? = null) {
        val resultIntent = Intent().apply {
            putExtra(ObfuscatedStrings.decode("aU7"), action)
            scannedData?.let {
                putExtra(ObfuscatedStrings.decode("aUK"), it)
            }
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Registering in a property initializer happens during construction. The Activity Result API
     * requires registration before the activity is started.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted -> handlePermissionResult(isGranted) }

    /**
     * A denial records the denied state and also sets popBackStack to true. A grant only reports
     * the grant.
     */
    private fun handlePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            qrScannerViewModel.onPermissionGranted()
        } else {
            qrScannerViewModel.onPermissionDenied()
            qrScannerViewModel.popBackStack.value = true
        }
    }

    /**
     * TouchEventBus sees the event first. If it returns true, super never dispatches the event to
     * the views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean =
        TouchEventBus.onDispatchTouch(ev) || super.dispatchTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean =
        TouchEventBus.onTouch(event) || super.onTouchEvent(event)

    /**
     * On API 34 and above the close transition is set through overrideActivityTransition. The
     * return keeps the older overridePendingTransition call from also running.
     */
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, R.anim.slide_in_left, R.anim.slide_out_right)
            return
        }
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * Returns the view model instance itself, not a class object.
     */
    override fun getViewModelClass(): QrScannerViewModel = qrScannerViewModel

    public override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    /**
     * The tracker receives the raw permission results before the base class handles them.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        ActivityLifecycleTracker.onPermissionsResult(this, requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    public override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    public override fun onStart() {
        ActivityLifecycleTracker.onActivityStarted(this)
        super.onStart()
    }

    public override fun onStop() {
        ActivityLifecycleTracker.onActivityStopped(this)
        super.onStop()
    }

    /**
     * This is called for any key, touch or trackball interaction, before the event is dispatched.
     */
    override fun onUserInteraction() {
        ActivityLifecycleTracker.onUserInteraction(this)
        super.onUserInteraction()
    }
}
