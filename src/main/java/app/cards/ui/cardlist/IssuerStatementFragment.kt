/*
 * Shows the issuer statement Compose screen inside a fragment. onCreateView reads a card
 * identifier from the fragment arguments, uses a fixed default string when it is absent, and
 * passes it to IssuerScreen as the statement. The screen's back action goes to the activity's back
 * dispatcher, so the host activity handles back navigation.
 */
package app.cards.ui.cardlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.session.ui.RiskViewModel
import ui.carddetails.IssuerScreen
import app.text.ObfuscatedStrings

/**
 * Fragment hosting the issuer statement Compose screen.
 */
@AndroidEntryPoint
class IssuerStatementFragment : BaseFragment<RiskViewModel>() {
    companion object {
        private val ANALYTICS_SCREEN_NAME = ObfuscatedStrings.getString("qqdqx")
    }

    /**
     * Fragment-scoped view model, created lazily on first access and handed to the base class by
     * getViewModelClass.
     */
    private val issuerStatementViewModel: RiskViewModel by viewModels()

    override fun getViewModelClass(): RiskViewModel = issuerStatementViewModel

    override fun getAnalyticsScreenName(): String = ObfuscatedStrings.getString("qqdqT")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val cardGuid = arguments?.getString(ObfuscatedStrings.getString("qqdqM"))
            ?: ObfuscatedStrings.getString("qqdq7")
        return ComposeView(requireContext()).apply {
            setContent {
                IssuerScreen(
                    statement = cardGuid,
                    onBack = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                )
            }
        }
    }
}
