/*
 * Hosts the transactions Compose screen in a fragment. The ComposeView content calls
 * TransactionsComposables.transactions() with no arguments, so the fragment passes nothing into
 * the composition. The Hilt-injected TransactionsDispatcherHolder is handed to the base fragment
 * through viewModelClass.
 */
package app.transaction.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.transaction.di.TransactionsDispatcherHolder
import dagger.hilt.android.AndroidEntryPoint
import app.text.ObfuscatedStrings

/**
 * A fragment screen for the transactions feature.
 * This interacts with the composables for the transactions screen.
 */
@AndroidEntryPoint
class TransactionsFragment2 : BaseScreenFragment<TransactionsDispatcherHolder>() {


    //region ViewModel
    
    private val transactionsMainViewModel: TransactionsDispatcherHolder by viewModels()
    /**
     * Backed by the fragment-scoped viewModels() delegate, so each read returns the same instance
     * for this fragment's lifetime.
     */
    override val viewModelClass: TransactionsDispatcherHolder
        get() = transactionsMainViewModel
    
    //endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                TransactionsComposables.transactions()
            }
        }
    }
    companion object {
        private val ANALYTICS_SCREEN_NAME: String = ObfuscatedStrings.getString("qN33")
    }
    /**
     * A getter, so the key is looked up on every read.
     */
    override val analyticsScreenName: String
        get() = ObfuscatedStrings.getString("qN3l")

}
