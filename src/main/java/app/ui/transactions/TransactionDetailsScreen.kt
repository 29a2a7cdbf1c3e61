/*
 * Links a Hilt-provided view model to the transaction detail UI inside AppTheme. Each emission of
 * transactionDetailsUiState recomposes the screen with the new transactionDetails, and the back
 * action pops the navigation stack.
 */
package app.ui.transactions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import app.transaction.di.SavedStateViewModel as TransactionDetailsViewModel
import app.ui.theme.AppTheme

@Composable
fun TransactionDetailsScreen(
    modifier: Modifier = Modifier,
    navigationController: NavController,
) {
    // hiltViewModel keeps the same instance across recompositions while its ViewModelStoreOwner
    // lives.
    val viewModel: TransactionDetailsViewModel = hiltViewModel()
    // Collection runs only while the lifecycle is at least STARTED.
    val state by viewModel.transactionDetailsUiState.collectAsStateWithLifecycle()
    AppTheme {
        TransactionDetailScreen(
            modifier = modifier,
            transaction = state.transactionDetails,
            onBack = {
                if (navigationController !is NavHostController) {
                    navigationController.popBackStack()
                } else {
                    NavigationController.popBackStack(navigationController)
                }
            },
        )
    }
}
