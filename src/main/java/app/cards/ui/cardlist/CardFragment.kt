/*
 * Shows the user's cards as a Compose carousel, swapped for an FAQ flow while a fragment-held flag
 * is true, and turns view-model and session signals into screen changes through the host activity,
 * which must implement Navigator2. onCreateView builds the Compose tree that reads the flag.
 * onViewCreated starts collectors that run only while the view is at least STARTED, then loads
 * cards once per view model through hasLoaded. Cards also reload when the network comes back, and
 * a session flag triggers a refresh that the fragment then clears.
 */
package app.cards.ui.cardlist

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.session.ui.BaseActivity
import app.session.ui.showWarning
import app.config3.InstantAppHelper
import app.wallet.ui.carousel.CardCarouselNavHost
import app.card.ui.state.CardDetailState
import app.card.ui.state.CardAction
import app.card.ui.state.CardEvent
import app.cards.di3.MyCardViewModel
import app.legal.AlertDialogHelper
import app.legal.BottomNavListener
import app.legal.util.ActivityUtils
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.core.resources.NetworkStatus
import app.core.di3.RefreshRequest
import app.core.di3.SessionHolder
import app.core.di3.SessionStore
import payment.card.model.CardConfig
import payment.card.model.PaymentCard
import app.core.text.PromoConfig
import com.braranex.faq.presentation.navigation.FaqNavigationHost
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.text.ObfuscatedStrings

@AndroidEntryPoint
class CardFragment : BaseCardFragment<MyCardViewModel>() {
    companion object {
        private val ANALYTICS_SCREEN_NAME =
            ObfuscatedStrings.getString("qqdqj")
    }

    private val cardViewModel: MyCardViewModel by viewModels()
    /**
     * Lives on the fragment, not inside setContent, so showFaqNavigation can set it from a
     * collector; true shows the FAQ host, false shows the carousel.
     */
    private var showFaqNavigationState = mutableStateOf(false)


    /**
     * Both the card-selected and the card-add-failed events end here, differing only in the string
     * stored under the bundle key.
     */
    private fun showCardAddedSuccess(walletName: String) {
        (activity as Navigator2).navigateTo(Destination.CARD_ADDED_SUCCESS, Bundle().apply {
            putString(ObfuscatedStrings.getString("qqdqo"), walletName)
        })
    }

    private fun navigateToSendGifts() {
        (activity as Navigator2).navigateTo(Destination.SEND_GIFTS)
    }

    private fun showFaqNavigation() {
        showFaqNavigationState.value = true
    }


    private fun loadCards() {
        if (InstantAppHelper.isInstantApp(requireContext())) {
            SessionHolder.cppCardGuid
        } else {
            // A missing arguments bundle or a missing key both pass null to getPaginatedCards.
            val navCardGuid = arguments?.getString(ObfuscatedStrings.getString("qqdql"))
            cardViewModel.getPaginatedCards(navCardGuid)
        }
    }

    override fun getAnalyticsScreenName(): String {
        return ObfuscatedStrings.getString("qqdqi")
    }

    override fun getViewModelClass(): MyCardViewModel {
        return cardViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the launching intent's data URI each time the view is built, so later reads of
        // the activity intent find no data.
        requireActivity().intent.data = null
        // The contactless launch flag is only ever set to true here, never cleared.
        if (SessionStore.isNFC) {
            SessionStore.setLaunchContactlessFlow(true)
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // remember wraps the same fragment-held state, so writes from the Compose
                // callbacks and from showFaqNavigation drive the same branch.
                val faqState = remember { showFaqNavigationState }

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    if (faqState.value) {
                        // Keyed on Unit, the effect runs once each time the FAQ branch enters
                        // composition, hiding the bottom navigation; onDispose shows it again when
                        // the flag turns false or the view is disposed. If the activity is not a
                        // BottomNavListener, the safe cast gives null and both calls do nothing.
                        DisposableEffect(Unit) {
                            val bottomNavListener = ActivityUtils.getActivity(this@apply.context) as? BottomNavListener
                            bottomNavListener?.setBottomNavVisible(false)

                            onDispose {
                                val disposedBottomNavListener = ActivityUtils.getActivity(this@apply.context) as? BottomNavListener
                                disposedBottomNavListener?.setBottomNavVisible(true)
                            }
                        }
                        // The close callback sets the flag to false, which disposes the effect
                        // above and brings back the carousel.
                        FaqNavigationHost(
                            ObfuscatedStrings.getString("qqdqS"),
                            { faqState.value = false }
                        )
                    } else {
                        // Back from the carousel opens the FAQ flow instead of leaving the screen.
                        CardCarouselNavHost(
                            viewModel = cardViewModel,
                            onBack = { faqState.value = true }
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // All child collectors are cancelled when the view drops below STARTED and relaunched
            // on each return, so every flow below is collected afresh after a stop and start.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                   (requireActivity() as BaseActivity<*>).showProgressIndicator.collect {
                        cardViewModel.progress.value = it
                    }
                }

                launch {
                    // Each navigation state maps to one screen change; for example Empty opens the
                    // send-gifts destination.
                    cardViewModel.navigationEvents.collect { event ->
                        when (event) {
                            is CardDetailState.CardDetailMessage -> navigateToProfile()
                            is CardDetailState.CardDetailLoaded -> navigateToCardDetails(event.cardViewData, event.productInfo)
                            is CardDetailState.Loading -> showFaqNavigation()
                            CardDetailState.Empty -> navigateToSendGifts()
                        }
                    }
                }

                launch {
                    // Only true emissions reload the cards; false is ignored.
                    NetworkStatus.isNetworkRestored.collect {
                        if (it) {
                            loadCards()
                        }
                    }
                }

                launch {
                    // Event types not listed here, including any other CardAction, fall through to
                    // Unit and are ignored.
                    cardViewModel.eventFlow.collect { event ->
                        when (event) {
                            is CardAction.CardSelectedEvent -> showCardAddedSuccess(ObfuscatedStrings.getString("qqdaG"))
                            is CardEvent.CardAddFailedEvent -> showCardAddedSuccess(ObfuscatedStrings.getString("qqdad"))
                            is CardEvent.ErrorDialogEvent -> showErrorDialog(PromoConfig.getValueForKey(requireContext(), ObfuscatedStrings.getString("qqdar")).toString())
                            is CardEvent.GoogleWalletEvent -> cardViewModel.createPayloadGoogleWallet(requireActivity(), event.cardViewData)
                            is CardEvent.SnackbarEvent ->  showWarning(view, event.message)
                            else -> Unit
                        }
                    }
                }

                launch {
                    // The flag is reset after any true value, even when the refresh is skipped for
                    // a missing rms id or token, so each request is handled at most once.
                    SessionStore.fetchCard.collect {
                        if (it) {
                            if (!SessionStore.rmsId.isNullOrEmpty() && !SessionHolder.token.isNullOrEmpty()) {
                                cardViewModel.refreshCards()
                            }
                            SessionStore.doFetchCard(false)
                        }
                    }
                }
            }
        }

        // hasLoaded belongs to the view model, so a rebuilt view on the same view model skips this
        // first load and relies on the flows above for later reloads.
        if (!cardViewModel.hasLoaded.value) {
            loadCards()
            cardViewModel.hasLoaded.value = true
        }
    }

    private fun navigateToProfile() {
        (activity as Navigator2).navigateTo(Destination.PROFILE)
    }

    /**
     * A null card means no navigation; productInfo may be null and is stored as it is.
     */
    private fun navigateToCardDetails(cardViewData: PaymentCard?, productInfo: CardConfig?) {
        cardViewData?.let { card ->
            (activity as Navigator2).navigateTo(Destination.CARD_DETAILS, Bundle().apply {
                putString(ObfuscatedStrings.getString("qqdqm"), card.cardGuid)
                putString(ObfuscatedStrings.getString("qqdqQ"), card.cardBin)
                putSerializable(ObfuscatedStrings.getString("qqdqf"), card.cardNetwork)
                putParcelable(ObfuscatedStrings.getString("qqdqY"), productInfo)
            })
        }
    }

    // Hands the session over to the installed app through the instant app cookie
    private fun showInstallPrompt() {
        val refreshToken = SessionStore.refreshToken
        val cppCardGuid = SessionHolder.cppCardGuid
        val requestToken = RefreshRequest(refreshToken, cppCardGuid)
        val gson = Gson()
        // Gson turns the refresh token and card guid into JSON, then toByteArray encodes it as
        // UTF-8 for the cookie.
        val json = gson.toJson(requestToken)
        val bytesData = json.toByteArray()
        InstantAppHelper.storeInstantAppCookie(requireActivity(), bytesData)
        InstantAppHelper.showInstallPrompt(1001, requireActivity())
    }

    private fun navigateToRedeemCard() {
        (activity as Navigator2).navigateTo(Destination.REDEEM_CARD)
    }

    /**
     * The title and both button labels come from PromoConfig keys, with toString applied to each
     * looked-up value.
     */
    private fun showErrorDialog(message: String) {

        // OK hands the session over and opens the install prompt before dismissing; cancel only
        // dismisses.
        fun onOkClick(dialog: DialogInterface, which: Int) {
            showInstallPrompt()
            dialog.dismiss()
        }

        fun onCancelClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        val errorDialog = AlertDialogHelper.createAlertDialog(
            requireContext(),
            PromoConfig.getValueForKey(requireContext(), ObfuscatedStrings.getString("qqdqB")).toString(),
            message,
            PromoConfig.getValueForKey(requireContext(), ObfuscatedStrings.getString("qqdqz")).toString(),
            PromoConfig.getValueForKey(requireContext(), ObfuscatedStrings.getString("qqdqO")).toString(),
            ::onOkClick,
            ::onCancelClick
        )
        errorDialog.show()
    }
}
