/*
 * Hosts a Compose checkout flow and links it to the host activity and to Google Pay. onAttach
 * keeps the activity as a bottom-nav listener and a token refresher when it implements those
 * interfaces, and the GiftCardNavHost callbacks use them. Payment data goes round a loop: the view
 * model's state carries a task, the fragment passes the finished task to the Google Pay launcher,
 * and the launcher sends its result back to the view model through handleGooglePayResponse.
 */
package app.mobile.feature.shopping.ui.checkout

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.wallet.contract.TaskResultContracts
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.mobile.shopping.ui.viewmodel.GooglePayCheckoutViewModel
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.GiftCardNavHost
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.ScamWarningDestination
import app.legal.BottomNavListener
import app.legal.TokenRefresher
import app.core.preview.Navigator2
import app.core.preview.Destination
import app.ui.theme.AppTheme
import app.session.ui.RiskViewModel
import payment.result.PaymentResult.TaskResult
import app.text.ObfuscatedStrings

@AndroidEntryPoint
class CheckoutFragment : BaseFragment<RiskViewModel>() {
    
    companion object {
        private val ANALYTICS_SCREEN_NAME = ObfuscatedStrings.decode("q6uN")}

    /**
     * Null when the host activity lacks this interface, so the safe calls below silently do
     * nothing.
     */
    private var navController: BottomNavListener? = null
    private var jwtTokenRefresher: TokenRefresher? = null
    private val shoppingViewModel: GooglePayCheckoutViewModel by viewModels()

    /**
     * As a property initializer it is registered before the fragment is created, which the
     * Activity Result API requires.
     */
    private val paymentDataLauncher = registerForActivityResult(
        TaskResultContracts.GetPaymentDataResult()
    ) { result ->
        shoppingViewModel.handleGooglePayResponse(result)
    }

    override fun getAnalyticsScreenName(): String {
        return ObfuscatedStrings.decode("q6uL")
    }

    override fun getViewModelClass(): GooglePayCheckoutViewModel {
        return shoppingViewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Two separate checks, because an activity may implement either interface, both or
        // neither.
        if (context is BottomNavListener) {
            navController = context
        }
        if (context is TokenRefresher) {
            jwtTokenRefresher = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, before the Compose content is built.
        observeUiAction()
                // If there are no arguments or the key is missing, the fallback string passed to
                // GiftCardNavHost is used instead.
                val navArgument = arguments?.getString(ObfuscatedStrings.decode("q6uH"))

        return ComposeView(
            context = requireContext(),
        ).apply {
            setContent {
                AppTheme {
                    GiftCardNavHost(
                        onBack = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                        onNavDestinationChanged = { currentRouteClassName ->
                            // The bottom navigation is only shown on the scam warning route
                            val scamWarningSimpleName = ScamWarningDestination.javaClass.simpleName
                            val isRouteToScamCheck = currentRouteClassName.contains(scamWarningSimpleName)
                            navController?.setBottomNavVisible(isRouteToScamCheck)
                        },
                        onDismiss = this@CheckoutFragment::openFaq,
                        onClose = { jwtTokenRefresher?.refreshJWTToken() },
                        navArgument ?: ObfuscatedStrings.decode("q6uf")
                    )
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection stops when the view drops below STARTED and restarts on return, so the
        // launcher is never fired while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                shoppingViewModel.googlePlayState.collect { state ->
                    when (val transactionState = state.transactionState) {
                        // Once the payment task completes, hand it to the Google Pay result launcher
                        is TaskResult -> {
                            // A TaskResult with a null task is ignored.
                            transactionState.task?.let { task ->
                                task.addOnCompleteListener(paymentDataLauncher::launch)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

    }

    private fun openFaq() {
        // When activity is null or not a Navigator2, the type check fails and no navigation
        // happens.
        activity.let { if (it is Navigator2) it.navigateTo(Destination.FAQ, bundleOf(ObfuscatedStrings.decode("q6u3") to ObfuscatedStrings.decode("q6ul")))
        }
    }

}
