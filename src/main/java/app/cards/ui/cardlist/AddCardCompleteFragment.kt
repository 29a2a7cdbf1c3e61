/*
 * Shows the screen that follows adding a card, built in Compose, with one of two layouts depending
 * on whether the app runs as an instant app. The card guid comes from the fragment arguments and
 * goes to the view model to look up a wallet package name. In the instant-app layout, continuing
 * writes the session refresh token and a card guid from SessionHolder as a JSON cookie, then shows
 * the install prompt. The view model can also trigger back navigation: a collector pops the
 * activity's fragment back stack whenever its popBackStack flow emits true.
 */
package app.cards.ui.cardlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.core.di3.RefreshRequest
import app.core.di3.SessionHolder
import app.core.di3.SessionStore
import app.cards.di3.AddCardCompleteViewModel
import app.ui.cards.lambdas.CardScreen
import cards.ui.activation.CardActionScreen
import app.config3.InstantAppHelper
import app.text.ObfuscatedStrings

@AndroidEntryPoint
class AddCardCompleteFragment : BaseViewModelFragment2<AddCardCompleteViewModel>() {
    override val analyticsScreenName get() = ObfuscatedStrings.decode("qqdg")
    /**
     * Fragment-scoped view model, returned by getViewModelClass so the base class uses the same
     * instance that handles clicks here.
     */
    private val addCardCompleteViewModel: AddCardCompleteViewModel by viewModels()

    override fun getViewModelClass(): AddCardCompleteViewModel {
        return addCardCompleteViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        setContent {
            // Null when there are no arguments or the key is absent; the null reaches
            // getWalletPackageName and CardScreen unchanged.
            val cardGuid = arguments?.getString(ObfuscatedStrings.decode("qqdj"))
            if (InstantAppHelper.isInstantApp(requireContext())) {
                val walletPackageName = addCardCompleteViewModel.getWalletPackageName(cardGuid)
                CardActionScreen(
                    cardName = null,
                    walletName = walletPackageName,
                    onContinue = ::storeCookieAndShowInstallPrompt,
                    onWalletLinkClick = addCardCompleteViewModel::handleViewCardDetailsClick,
                )
            } else {
                val walletPackageName = addCardCompleteViewModel.getWalletPackageName(cardGuid)
                // Back pops the navigation back stack, going through NavigationController when the
                // controller is a NavHostController and calling popBackStack directly otherwise.
                CardScreen(
                    cardGuid = cardGuid,
                    walletPackageName = walletPackageName,
                    onViewCardDetailsClick = addCardCompleteViewModel::handleViewCardDetailsClick,
                    onBackClick = {
                        when (val navController = findNavController()) {
                            is NavHostController -> NavigationController.popBackStack(navController)
                            else -> navController.popBackStack()
                        }
                    }
                )
            }
        }
    }

    /**
     * Stores the refresh token and card guid as the instant app cookie, then prompts to install the full app.
     */
    private fun storeCookieAndShowInstallPrompt() {

        // The cookie is the UTF-8 bytes of a JSON RefreshRequest; its card guid comes from
        // SessionHolder, not from the fragment arguments.
        InstantAppHelper.storeInstantAppCookie(
            requireActivity(),
            Gson().toJson(RefreshRequest(SessionStore.refreshToken, SessionHolder.cppCardGuid)).toByteArray()
        )
        // Runs after the cookie is written, so the cookie is already stored when the prompt
        // appears.
        InstantAppHelper.showInstallPrompt(
            requestCode = 1001,
            requireActivity()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collects only while the fragment is at least STARTED and restarts each time it returns
        // to STARTED; false values are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                addCardCompleteViewModel.popBackStack.collect { shouldPopBackStack ->
                    if (shouldPopBackStack) requireActivity().supportFragmentManager.popBackStack()
                }
            }
        }
        // Runs on every view creation, so a recreated view binds the current activity again.
        addCardCompleteViewModel.bindActivity(requireActivity())
    }

    companion object {
        private val ANALYTICS_SCREEN_NAME = ObfuscatedStrings.decode("qqda")
    }
}
