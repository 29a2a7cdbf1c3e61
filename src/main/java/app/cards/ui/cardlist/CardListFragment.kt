/*
 * Shows the user's cards as Compose content inside a fragment and reacts to two streams while its
 * view is at least started. onCreateView clears the activity intent's data and builds a
 * ComposeView that renders CardListScreen with the fragment's view model. onViewCreated collects
 * navigation events, turning ShowCardDetails into a Navigator2 call with a Bundle of card fields.
 * It also collects network-restored signals to reload paginated cards outside instant apps.
 */
package app.cards.ui.cardlist

import app.cards.ui.cardlist.CardScreenFragment as BaseViewModelFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.app.cards.main.viewmodel.CardListViewModel
import cards.ui.activation.CardListScreen
import app.card.ui.state.NavigationEvent2
import app.config3.InstantAppHelper
import app.core.di3.SessionHolder
import payment.card.model.CardConfig
import payment.card.model.PaymentCard
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.ui.theme.AppTheme
import app.core.resources.NetworkStatus
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.text.ObfuscatedStrings

/**
 * Fragment for displaying the user's list of cards.
 *
 * Sets up Compose content with [CardListScreen]. On view created, observes
 * navigation events from [cardListViewModel] and reloads the cards when the
 * network is restored (not in an instant app).
 */
@AndroidEntryPoint
class CardListFragment  : BaseViewModelFragment<CardListViewModel>() {

    /** Lazy delegate for the card list view model. */
    private val cardListViewModelDelegate = viewModels<CardListViewModel>()

    /**
     * Reading value creates the view model on first access, scoped to this fragment, so it must
     * not be read before the fragment is attached.
     */
    private val cardListViewModel: CardListViewModel
        get() = cardListViewModelDelegate.value


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // After this, any later reader of the activity's intent, including this fragment when its
        // view is recreated, sees no data URI.
        requireActivity().intent.data = null
        return ComposeView(requireContext()).apply {
            setContent {
                Box(
                    modifier = Modifier
                        .windowInsetsPadding(WindowInsets.safeDrawing)
                ) {
                    AppTheme {
                        CardListScreen(cardListViewModel)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restarted on
            // return, so no navigation runs while stopped; using viewLifecycleOwner ends them when
            // the view is destroyed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collect suspends until its flow ends, so each stream gets its own child
                // coroutine to run alongside the other.
                launch {
                    cardListViewModel.navigationEvents.collect { event ->
                        when (event) {
                            is NavigationEvent2.ShowCardDetails -> {
                                navigateToCardDetails(event.cardViewData, event.productInfo)
                            }
                        }
                    }
                }
                launch {
                    NetworkStatus.isNetworkRestored.collect { isConnected ->
                        if (isConnected)
                            // Every true emission triggers another load; false emissions are
                            // ignored.
                            loadCards()
                    }
                }
            }
        }
    }


    private fun loadCards() {
        if (!InstantAppHelper.isInstantApp(requireContext())) {
            cardListViewModel.getPaginatedCards()
        }else {
            // Only reads the stored card GUID; instant apps don't load the card list
            SessionHolder.cppCardGuid
        }
    }

    private fun navigateToProfile() {
        (activity as Navigator2).navigateTo(Destination.PROFILE)
    }

    /**
     * A null card does nothing; a null productInfo is still stored in the Bundle as null.
     */
    private fun navigateToCardDetails(cardViewData: PaymentCard?, productInfo: CardConfig?) {
        cardViewData?.let {
            (activity as Navigator2).navigateTo(
                Destination.CARD_DETAILS,
                Bundle().apply {
                    putString(ObfuscatedStrings.obfuscatedStringKey("qqdax"), cardViewData.cardGuid)
                    putString(ObfuscatedStrings.obfuscatedStringKey("qqdak"), cardViewData.cardBin)
                    putSerializable(ObfuscatedStrings.obfuscatedStringKey("qqdaX"), cardViewData.cardNetwork)
                    putParcelable(ObfuscatedStrings.obfuscatedStringKey("qqdaJ"), productInfo)
                }
            )
        }
    }

    /**
     * Returns the view model instance itself, not a class, and reading it forces the lazy
     * delegate.
     */
    override val viewModelClass: CardListViewModel
        get() = cardListViewModel

    override fun getAnalyticsScreenName(): String {
        // Resolved from its key on each call rather than read from the companion constant.
        return ObfuscatedStrings.obfuscatedStringKey("qqdaR")
    }

    companion object {
        private val ANALYTICS_SCREEN_NAME = ObfuscatedStrings.obfuscatedStringKey("qqdaZ")
    }
}
