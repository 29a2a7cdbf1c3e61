/*
 * Shows a Compose screen with a card holder agreement link and opens the agreement URL in another
 * app through an Intent. The screen reads the URL and a transaction-enabled flag from the view
 * model, and taps go back to it through openCardHolderAgreement. Separately, onViewCreated watches
 * navigateToCHAWebScreen while the view is started. When that flag is true, it launches the Intent
 * and calls onCardHolderAgreementOpened. The URL is reset when the fragment is destroyed.
 */
package app.cardholder.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.cardholder2.CardHolderAgreementViewModel
import app.text.ObfuscatedStrings
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CardHolderAgreementFragment : BaseFragment<CardHolderAgreementViewModel>() {
    /**
     * The view model is scoped to this fragment, created lazily on first access and supplied by
     * Hilt. onCreateView, onViewCreated and onDestroy all reach it through this property.
     */
    private val chaViewModel: CardHolderAgreementViewModel by viewModels()

    companion object {
        private val ANALYTICS_SCREEN_NAME = ObfuscatedStrings.getString("qa9q")
    }

    override fun getAnalyticsScreenName(): String = ObfuscatedStrings.getString("qa9E")

    /**
     * Hands the base class the same instance the fragment uses, so both act on one view model.
     */
    override fun getViewModelClass(): CardHolderAgreementViewModel = chaViewModel

    @Composable
    fun CardHolderAgreementScreen(cmm: CardHolderAgreementViewModel) {
        // Both values are collected only while the lifecycle is at least STARTED, and each new
        // emission recomposes the link.
        val chaScreenUrl by cmm.cardHolderAgreementUrl.collectAsStateWithLifecycle()
        val isTransactionEnabled by cmm.isTransactionEnabled.collectAsStateWithLifecycle()


        AgreementLink(
            chaScreenUrl, isTransactionEnabled
        ) {
            // Taps only notify the view model; the URL is opened by the collectors in
            // onViewCreated.
            cmm.openCardHolderAgreement()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // There is no layout file; the view is a ComposeView built on this fragment's context.
        return ComposeView(requireContext()).apply {
            setContent {
                CardHolderAgreementScreen(chaViewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the view lifecycle, so collection stops when the view is destroyed even if the
        // fragment lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs on the fragment's own lifecycle, restarting the collectors on each STARTED
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                launch {
                    chaViewModel.navigateToCHAWebScreen.collect { navigate ->
                        if (navigate) {
                            // Reads the URL at the moment the flag is seen true, not the value
                            // from the last recomposition.
                            val uri =
                                Uri.parse(chaViewModel.cardHolderAgreementUrl.value.toString())
                            // The action is looked up by key, and the parsed URL becomes the
                            // Intent's data.
                            val intent = Intent(
                                ObfuscatedStrings.getString("qa9a"), uri
                            )
                            startActivity(intent)
                            // Spent, so the collector below, which reads the flag after this one,
                            // and the next start of this screen find it false.
                            chaViewModel.onCardHolderAgreementOpened()
                        }
                    }
                }
                launch {
                    chaViewModel.navigateToCHAWebScreen.collect { navigate ->
                        if (navigate) {
                            val uri =
                                Uri.parse(chaViewModel.cardHolderAgreementUrl.value.toString())
                            val intent = Intent(
                                ObfuscatedStrings.getString("qa92"), uri
                            )
                            startActivity(intent)
                            chaViewModel.onCardHolderAgreementOpened()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs when the fragment itself is destroyed, after its view and the collectors tied to it
        // are gone.
        chaViewModel.resetCardHolderAgreementUrl()
    }
}
