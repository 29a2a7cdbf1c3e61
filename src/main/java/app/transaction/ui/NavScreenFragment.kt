/*
 * Hosts the transaction details Compose screen in a fragment. onCreateView returns a ComposeView
 * whose content calls the details composable with the NavController found from that view. The
 * Hilt-provided RiskViewModel reaches the base class through viewModelClass.
 */
package app.transaction.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.ui.transactions.TransactionDetailsScreen as transactionDetailsScreen
import app.session.ui.RiskViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.text.ObfuscatedStrings

/**
 * A fragment screen for the transactions feature.
 * This interacts with the composables for the transactions screen.
 */
@AndroidEntryPoint
class NavScreenFragment : BaseViewModelFragment<RiskViewModel>(){
    companion object {
        private val ANALYTICS_SCREEN_NAME: String = ObfuscatedStrings.getString("qN3a")
    }
    /**
     * A getter, so the string is looked up by its key on every read rather than once like the
     * companion value.
     */
    override val analyticsScreenName: String
        get() = ObfuscatedStrings.getString("qN36")

    //region ViewModel

    private val baseViewModel: RiskViewModel by viewModels()
    /**
     * The viewModels() delegate creates the model on first read and keeps it scoped to this
     * fragment.
     */
    override val viewModelClass: RiskViewModel
        get() = baseViewModel

    //endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireContext() throws if the fragment is not attached; during onCreateView it is
        // attached.
        return ComposeView(requireContext()).apply {
            setContent {
                // The NavController is looked up from this ComposeView
                transactionDetailsScreen(
                    navigationController = findNavController()
                )
            }
        }
    }

}
