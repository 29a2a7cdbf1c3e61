/*
 * Hosts the sign-in home screen as a Compose view backed by AuthHomeViewModel, and turns that view
 * model's card events into navigation or alert dialogs. The view model is initialised in onCreate,
 * told in onCreateView whether the launch intent carried a query, and asked on every resume
 * whether the user is already registered. While the view is at least started, two collectors run:
 * one mirrors the host activity's progress indicator into the view model, the other handles card
 * events. The no-limits window flag is set on resume and cleared on stop, so it applies only while
 * the screen is visible.
 */
package app.account

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.text.PromoConfig
import app.auth.otp.state.CardEvent
import app.login.viewmodel.LoginViewModel2 as AuthHomeViewModel
import app.core.preview.Destination
import app.core.preview.Navigator2 as Navigator
import app.session.ui.BaseActivity
import app.legal.AlertDialogHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.text.ObfuscatedStrings
import app.window.WindowFlagUtils

@AndroidEntryPoint
class AuthHomeFragment : BaseViewModelFragment<AuthHomeViewModel>() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration changes
     * and is what viewModelClass hands to the base class.
     */
    private val authHomeViewModel: AuthHomeViewModel by viewModels()

    companion object {
        private val ANALYTICS_SCREEN_NAME = ObfuscatedStrings.getString("qaYVp")
    }

    override val analyticsScreenName: String
        get() = ObfuscatedStrings.getString("qaYVs")

    override val viewModelClass: AuthHomeViewModel
        get() = authHomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called on every onCreate, including after recreation when the view model instance is
        // kept, so init receives the current fragment each time and runs before any view or
        // collector uses the view model.
        authHomeViewModel.init(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // The full-app view is shown only when the launch intent has no URI or its URI has no
        // query string; a link ending in ?x=1 hides it, while a plain launch shows it.
        authHomeViewModel.setShowGetFullAppView(requireActivity().intent?.data?.query == null)
        composeView.setContent {
            AuthHomeContent(viewModel = authHomeViewModel)
        }
        return composeView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
        // relaunches them on the next start, so no event is handled while the screen is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                // Requires the host activity to be a BaseActivity; each emitted progress flag is
                // copied into the view model's progress state.
                launch {
                    (requireActivity() as BaseActivity<*>).showProgressIndicator.collect { show ->
                        authHomeViewModel.progress.value = show
                    }
                }
                launch {
                    authHomeViewModel.uiEvent.collect { event ->
                        when (event) {
                            is CardEvent.CardAdded -> {
                                // No-ops here
                            }

                            is CardEvent.CardSelected -> {
                                // The bundle given to the navigator carries two string entries
                                // under keys looked up at runtime: a fixed value and the selected
                                // card's guid.
                                val information = Bundle().apply {
                                    putString(
                                        ObfuscatedStrings.getString("qaYoS"),
                                        ObfuscatedStrings.getString("qaYo2")
                                    )
                                    putString(
                                        ObfuscatedStrings.getString("qaYot"),
                                        event.cardGuid
                                    )
                                }
                                (activity as Navigator).navigateTo(
                                    Destination.AUTH_TO_MY_CARD,
                                    information
                                )
                            }

                            is CardEvent.CardExpired -> {
                                // An expired card leads to a prompt to set up device security
                                // rather than to navigation.
                                showSecuritySetupDialog()
                            }

                            is CardEvent.CardRemoved -> {
                                (activity as Navigator).navigateTo(Destination.EMAIL_INPUT)
                            }

                            is CardEvent.CardDismissed -> {
                                showInfoDialog()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // Rechecked on every resume, so coming back from the security setup activity re-runs the
        // check; the flag is true only when the launch intent has no URI.
        authHomeViewModel.checkIfUserIsAlreadyRegistered(requireActivity().intent.data == null)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Cleared on stop rather than on pause, so the flag stays set while the screen is paused
        // but still visible.
        activity?.window?.let { window ->
            WindowFlagUtils.clearFlags(window, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it starts, as the Activity Result API requires; the result callback does
     * nothing.
     */
    private val securitySetupResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    private fun showSecuritySetupDialog() {
        // The positive button starts the setup activity for the looked-up action, passing an
        // integer extra, then closes the dialog.
        val positiveClickHandler = DialogInterface.OnClickListener { dialog, _ ->
            val setupIntent = Intent(ObfuscatedStrings.getString("qaYVd"))
            // Allowed authenticators: weak biometrics or device credential
            setupIntent.putExtra(
                ObfuscatedStrings.getString("qaYVr"),
                33023
            )
            securitySetupResultLauncher.launch(setupIntent)
            dialog.dismiss()
        }

        val negativeClickHandler = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        }

        // Title, message and both button labels are config values fetched for looked-up keys and
        // turned into text.
        AlertDialogHelper.createAlertDialog(
            requireContext(),
            PromoConfig.getValueForKey(requireContext(), ObfuscatedStrings.getString("qaYV2")).toString(),
            PromoConfig.getValueForKey(requireContext(), ObfuscatedStrings.getString("qaYVt")).toString(),
            PromoConfig.getValueForKey(requireContext(), ObfuscatedStrings.getString("qaYV5")).toString(),
            PromoConfig.getValueForKey(requireContext(), ObfuscatedStrings.getString("qaYVG")).toString(),
            positiveClickHandler,
            negativeClickHandler
        ).show()
    }

    private fun showInfoDialog() {
        val clickHandler = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        }

        // Single-button variant: three config texts and one handler that only dismisses the
        // dialog.
        AlertDialogHelper.createAlertDialog(
            requireContext(),
            PromoConfig.getValueForKey(requireContext(), ObfuscatedStrings.getString("qaYV0")).toString(),
            PromoConfig.getValueForKey(requireContext(), ObfuscatedStrings.getString("qaYVZ")).toString(),
            PromoConfig.getValueForKey(requireContext(), ObfuscatedStrings.getString("qaYVe")).toString(),
            clickHandler
        ).show()
    }
}
