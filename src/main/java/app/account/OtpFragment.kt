package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.NavHostController
import androidx.navigation.findNavController
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.ui.theme.AppTheme
import app.login.viewmodel.LoginViewModel
import app.text.ObfuscatedStrings
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OtpFragment : ViewModelFragment<LoginViewModel>() {

    /**
     * viewModels() creates the LoginViewModel lazily on first access, scoped to this fragment, so
     * it survives configuration changes; getViewModelClass hands back this same instance.
     */
    private val viewModel: LoginViewModel by viewModels()
    /**
     * The string is decoded on every call, since this is an expression body and not a stored
     * value.
     */
    override fun getAnalyticsScreenName(): String = ObfuscatedStrings.decode("qaY3C")
    override fun getViewModelClass(): LoginViewModel = viewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                AuthNavHost(
                    onCancel = {
                        // Host controllers go through New Relic's navigation tracking
                        val navController = findNavController()
                        if (navController is NavHostController) {
                            NavigationController.popBackStack(navController)
                        } else {
                            navController.popBackStack()
                        }
                    },
                    onAuthSuccess = {
                        val navigator = this@OtpFragment.activity as? Navigator2
                        if (navigator != null) {
                            // When the hosting activity implements Navigator2, the OTP card opens
                            // through it.
                            navigator.navigate(Destination.OTP_CARD)
                        } else {
                            // Without a Navigator2 activity there is no route to the OTP card, so
                            // this only leaves the screen, exactly as onNavigateBack does.
                            val navController = findNavController()
                            if (navController is NavHostController) {
                                NavigationController.popBackStack(navController)
                            } else {
                                navController.popBackStack()
                            }
                        }
                    }
                )
            }
        }
    }

    companion object {
        private val ANALYTICS_SCREEN_NAME = ObfuscatedStrings.decode("qaY3g")
    }
}
