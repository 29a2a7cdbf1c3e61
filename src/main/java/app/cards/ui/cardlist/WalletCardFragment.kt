/*
 * Shows one card's details in a Compose screen and swaps that screen for an FAQ host when the
 * screen's goBack callback fires. Once the view exists, it collects flows from
 * MyCardDetailsViewModel. Unmasking sets the window's secure flag. Events lead to navigation,
 * dialogs or a Google Wallet payload. A full-app display request runs a biometric check, and on
 * success it calls revealCardDetails. An instant-app request offers an install prompt, after first
 * storing the current refresh token and card id as JSON cookie bytes.
 */
package app.cards.ui.cardlist

import app.session.ui.BaseViewModelFragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ui.carddetails.CardDetailsScreen
import app.legal.AlertDialogHelper
import app.build2.BiometricAuthCallback
import app.build2.BiometricManager2
import app.build2.BiometricStatus
import app.card.ui.state.CardEvent
import app.cards.di3.MyCardDetailsViewModel
import app.config3.InstantAppHelper
import app.core.di3.RefreshRequest
import app.core.di3.SessionHolder
import app.core.di3.SessionStore
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.core.text.PromoConfig
import app.session.ui.showWarning
import app.text.ObfuscatedStrings
import app.window.WindowFlagUtils
import com.braranex.faq.presentation.navigation.FaqNavigationHost
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WalletCardFragment : BaseFragment<MyCardDetailsViewModel>() {
    /**
     * Scoped to this fragment by viewModels(), so every collector below and the Compose screen
     * share one instance.
     */
    private val cardDetailsViewModel: MyCardDetailsViewModel by viewModels()
    companion object {
        private val ANALYTICS_SCREEN_NAME = ObfuscatedStrings.decode("qqd0")
    }
    private val TAG = ObfuscatedStrings.decode("qqdZ")
    /**
     * Runs on the main looper and is shared by every pass of the isUnmasked collector, so a
     * pending flag clear can be cancelled when the card is unmasked again.
     */
    private val secureFlagHandler = Handler(Looper.getMainLooper())

    /**
     * Returns the view-model instance itself and not a class, built lazily by the delegate above.
     */
    override fun getViewModelClass(): MyCardDetailsViewModel = cardDetailsViewModel

    override fun getAnalyticsScreenName(): String = ObfuscatedStrings.decode("qqdaE")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // isFaqModal is held with remember and not saved state, so it starts false each time this
        // composition is created and the card screen shows first.
        view.setContent {
            val isFaqModal = remember {
                mutableStateOf(false)
            }
            if (isFaqModal.value)  {
                FaqNavigationHost(
                    startDestination = ObfuscatedStrings.decode("qqdh"),
                    onBackClick = {
                        isFaqModal.value = false
                    }
                )
            } else {

                // The goBack callback does not leave the screen; it only sets isFaqModal, which
                // makes the FAQ host replace the card screen until its back click clears the flag.
                CardDetailsScreen(cardDetailsViewModel, goBack = {
                    isFaqModal.value = true
                })

            }

        }
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // This collector is outside repeatOnLifecycle, so it keeps reacting while the view is
        // stopped and ends only when the view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            cardDetailsViewModel.isUnmasked.collect { isUnmasked ->
                val window = activity?.window
                window?.let {
                    // Cancelling pending callbacks first stops an earlier delayed clear from
                    // removing the flag just set; for example, masking at 0 ms schedules a clear
                    // for 1000 ms, and unmasking at 500 ms cancels it, so the flag stays set.
                    if (isUnmasked) {
                        // Block screenshots while the card details are unmasked
                        secureFlagHandler.removeCallbacksAndMessages(null)
                        WindowFlagUtils.setFlags(it  ,WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
                    } else {
                        // Clear the secure flag again after a short delay
                        // The flag is cleared 1000 ms later on the main looper, so it stays on for
                        // a second after masking. Every false value schedules a clear, even if the
                        // flag was never set.
                        secureFlagHandler.postDelayed({
                            WindowFlagUtils.clearSecureFlag(it  ,WindowManager.LayoutParams.FLAG_SECURE)

                        }, 1000)

                    }
                }
            }
        }

        // repeatOnLifecycle starts the four child collectors each time the view reaches STARTED
        // and cancels them when it stops, so no dialog or navigation fires while the fragment is
        // in the background.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collect from the SharedFlow at the UI layer
                launch {
                    cardDetailsViewModel.eventFlow.collect { event ->
                        run {
                            // The checks run in order and the first match wins; any event type not
                            // listed is ignored. Card selection and add failure both go to the
                            // same destination and differ only in the string they pass.
                            if (event is app.card.ui.state.CardAction.CardSelectedEvent) {
                                navigateToCardAdded(ObfuscatedStrings.decode("qqdaU"))
                            } else if (event is CardEvent.CardAddFailedEvent) {
                                navigateToCardAdded(ObfuscatedStrings.decode("qqdaS"))
                            } else if(event is CardEvent.ErrorDialogEvent) {
                                val instantModeMessage = PromoConfig.getValueForKey(requireContext(),ObfuscatedStrings.decode("qqda2")).toString()
                                showInstantAppDialog(instantModeMessage)
                            }else if (event is CardEvent.GoogleWalletEvent) {
                                // Hands the activity and the event's card data to the view model,
                                // which builds the wallet payload; nothing else happens here.
                                cardDetailsViewModel.createPayloadGoogleWallet(requireActivity(), event.cardViewData)
                            } else if (event is CardEvent.SnackbarEvent) {
                                showWarning(view, event.message)
                            }
                        }
                    }
                }

                // Collect StateFlow for the instant app dialog
                launch {
                    // Unlike the full-app flow below, this value is not reset after it is handled.
                    cardDetailsViewModel.handleCardDisplayForInstantApp.collect { shouldShow ->
                        if (shouldShow) {
                            val instantModeMessage = PromoConfig.getValueForKey(requireContext(),ObfuscatedStrings.decode("qqdai")).toString()
                            showInstantAppDialog(instantModeMessage)
                        }
                    }
                }

                // Collect StateFlow for biometric authentication handling
                launch {
                    cardDetailsViewModel.handleCardDisplayForFullApp.collect { shouldShow ->
                        if (shouldShow) {
                            // Resetting to false before prompting means a new collection, such as
                            // after returning to STARTED, does not see true again and prompt a
                            // second time.
                            cardDetailsViewModel.handleCardDisplayForFullApp.value = false
                            // A new manager is built for each request, bound to this fragment, and
                            // then asked whether authentication is possible.
                            val biometricManager = BiometricManager2(requireContext(), this@WalletCardFragment)
                            val biometricStatus = biometricManager.canAuthenticate()

                            when (biometricStatus) {
                                // The prompt result arrives through mBiometricAuthListener, so the
                                // card is revealed only from that callback.
                                BiometricStatus.BIOMETRIC_AVAILABLE -> {
                                    biometricManager.showBiometricPrompt(
                                        mBiometricAuthListener,PromoConfig.getValueForKey(requireContext(),ObfuscatedStrings.decode("qqdU")).toString(),PromoConfig.getValueForKey(requireContext(),ObfuscatedStrings.decode("qqdS")).toString()
                                    )
                                }

                                BiometricStatus.BIOMETRIC_UNAVAILABLE -> {
                                    showBiometricUnavailableDialog()
                                }

                                BiometricStatus.BIOMETRIC_NOT_ENROLLED -> {
                                    // Nothing enrolled yet, offer the security setup dialog
                                    showSecuritySetupDialog()
                                }
                            }

                        }
                    }
                }

                launch {
                    // When true, the activity's fragment back stack is popped, which removes this
                    // screen.
                    cardDetailsViewModel.popBackStack.collect { shouldShow ->
                        if (shouldShow) {
                            requireActivity().supportFragmentManager.popBackStack()
                        }
                    }
                }


            }
        }
    }


    /**
     * Only success changes state: it calls revealCardDetails. Failure just logs, so the details
     * stay masked.
     */
    private val mBiometricAuthListener = object : BiometricAuthCallback {
        override fun onAuthenticationFailure() {
            LogInstrumentation.d(ObfuscatedStrings.decode("qqdB"), ObfuscatedStrings.decode("qqdz")) // Handle failure
        }

        override fun onAuthenticationSuccess() {
            cardDetailsViewModel.revealCardDetails() // Trigger viewModel logic on success
        }
    }

    /**
     * Registered in a property initializer, which runs before the fragment is created, as the
     * activity-result API requires. Both outcomes only log the result code.
     */
    private val securitySetupResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        LogInstrumentation.d(TAG, ObfuscatedStrings.decode("qqdD") + result.resultCode)

        if (result.resultCode == Activity.RESULT_OK) {
            LogInstrumentation.d(TAG, ObfuscatedStrings.decode("qqdI"))
        } else {
            LogInstrumentation.d(TAG, ObfuscatedStrings.decode("qqdw"))
        }
    }


    /**
     * A single-button dialog whose title, message and button text come from PromoConfig lookups;
     * its button only dismisses the dialog.
     */
    private fun showBiometricUnavailableDialog() {

        val positiveClick = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        }
        AlertDialogHelper.createAlertDialog(
            requireContext(), PromoConfig.getValueForKey(requireContext(),ObfuscatedStrings.decode("qqdac")).toString(),
            PromoConfig.getValueForKey(requireContext(),ObfuscatedStrings.decode("qqdaa")).toString(),
            PromoConfig.getValueForKey(requireContext(),ObfuscatedStrings.decode("qqdaq")).toString(),
            positiveClick
        ).show()
    }


    private fun showSecuritySetupDialog() {
        // Starts the settings intent through securitySetupResultLauncher and then dismisses, so
        // the result comes back to that launcher's callback.
        val positiveClick = DialogInterface.OnClickListener { dialog, _ ->
            val intent = Intent(ObfuscatedStrings.decode("qqdT"))
            intent.putExtra(
                ObfuscatedStrings.decode("qqdu"),
                33023 // device credential or weak biometric authenticators
            )
            securitySetupResultLauncher.launch(intent)
            dialog.dismiss()
        }

        val negativeClick = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()

        }

        // Title, message and both button labels are config lookups turned into strings; the
        // negative button only dismisses.
        AlertDialogHelper.createAlertDialog(
            requireContext(), PromoConfig.getValueForKey(requireContext(),ObfuscatedStrings.decode("qqdx")).toString(),
            PromoConfig.getValueForKey(requireContext(),ObfuscatedStrings.decode("qqdk")).toString(),
            PromoConfig.getValueForKey(requireContext(),ObfuscatedStrings.decode("qqdX")).toString(),
            PromoConfig.getValueForKey(requireContext(),ObfuscatedStrings.decode("qqdJ")).toString(), positiveClick, negativeClick
        ).show()

    }

    private fun navigateToCardAdded(walletName: String) {
        // The cast requires the host activity to implement Navigator2; any other host makes it
        // throw.
        val navigator = activity as Navigator2
        val bundle = Bundle()
        bundle.putString(ObfuscatedStrings.decode("qqd7"), walletName)
        navigator.navigateTo(Destination.CARD_ADDED_SUCCESS, bundle)
    }

    private fun showInstallPrompt() {
        // Reads the refresh token and card id from the static session holders at the moment the
        // dialog button is tapped.
        val refreshRequest = RefreshRequest(
            refreshToken = SessionStore.refreshToken,
            cardGuid = SessionHolder.cppCardGuid
        )
        val json = Gson().toJson(refreshRequest)
        val jsonBytes = json.toByteArray(Charsets.UTF_8)

        // The cookie bytes are stored before the install prompt is shown, so they are in place
        // before the user leaves for installation.
        InstantAppHelper.storeInstantAppCookie(requireActivity(), jsonBytes)
        InstantAppHelper.showInstallPrompt(1001, requireActivity())
    }

    private fun showInstantAppDialog(message: String) {
        // The positive button stores the session cookie and opens the install prompt before
        // dismissing the dialog; the negative button only dismisses it.
        val positiveClick = DialogInterface.OnClickListener { dialog, _ ->
            showInstallPrompt()
            dialog.dismiss()
        }
        val negativeClick = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        }
        // Only the message comes from the caller; the title and the two button labels are config
        // lookups.
        AlertDialogHelper.createAlertDialog(
            requireContext(), PromoConfig.getValueForKey(requireContext(),ObfuscatedStrings.decode("qqdaj")).toString(), message, PromoConfig.getValueForKey(requireContext(),ObfuscatedStrings.decode("qqda3")).toString(),
            PromoConfig.getValueForKey(requireContext(),ObfuscatedStrings.decode("qqdal")).toString(), positiveClick, negativeClick
        ).show()
    }


}
