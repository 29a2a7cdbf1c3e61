/*
 * Hosts a Compose transactions screen inside a fragment. onCreateView returns a ComposeView whose
 * content is CardTransactionsScreen, and the base class gets the Hilt view model and an analytics
 * screen name through the overridden properties.
 */
package app.transaction.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.text.StringDecoder
import app.transaction.di.TransactionsDispatcherHolder
import app.ui.transactions.CardTransactionsScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TransactionsFragment : BaseViewModelFragment<TransactionsDispatcherHolder>() {
    /**
     * Created lazily and scoped to this fragment, so it survives configuration changes;
     * viewModelClass returns this same instance.
     */
    private val transactionsViewModel by viewModels<TransactionsDispatcherHolder>()

    override val viewModelClass: TransactionsDispatcherHolder
        get() = transactionsViewModel

    override val analyticsScreenName: String
        get() = StringDecoder.getString("qN3L")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val fragmentContext = requireContext()
        return ComposeView(fragmentContext).apply {
            setContent {
                CardTransactionsScreen()
            }
        }
    }

    companion object {
        private val ANALYTICS_SCREEN_NAME = StringDecoder.getString("qN3Y")
        private const val FIRST_PAGE = 1
    }
}
