/*
 * Shows an info screen in Compose inside a fragment, chosen by a string argument, and routes its
 * back action to the activity. The view model comes from viewModels() and is handed to the base
 * class through getViewModelClass. onCreateView reads the argument once, and the composition
 * checks it with TextMatcher.
 */
package app.cards.ui.cardlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import ui.carddetails.InfoScreen
import app.session.ui.RiskViewModel
import app.text.ObfuscatedStrings
import common.util.TextMatcher
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IssuerContentFragment : ViewModelFragment<RiskViewModel>() {

    override val analyticsScreenName: String
        get() = ObfuscatedStrings.getString("qqda4")

    /**
     * Scoped to this fragment, so it lasts across configuration changes while the fragment stays.
     */
    private val issuerContentViewModel: RiskViewModel by viewModels()

    override fun getViewModelClass(): RiskViewModel = issuerContentViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // With no arguments bundle or no value under that key, the fallback string is used, so
        // infoType is never null.
        val infoType =
            arguments?.getString(ObfuscatedStrings.getString("qqda1")) ?: ObfuscatedStrings.getString("qqda9")
        return ComposeView(requireContext()).apply {
            setContent {
                // Only this info type has a screen; anything else renders nothing
                if (TextMatcher.matches(infoType, ObfuscatedStrings.getString("qqday"))) {
                    InfoScreen(onBackClick = { navigateBack() })
                }
            }
        }
    }

    private fun navigateBack() {
        // Goes through the dispatcher so registered back callbacks run as for a system back;
        // requireActivity throws if the fragment is detached.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        private val ANALYTICS_SCREEN_NAME = ObfuscatedStrings.getString("qqdaY")
    }
}
