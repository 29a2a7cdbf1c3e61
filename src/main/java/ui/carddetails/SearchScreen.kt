/*
 * Shows a program's merchants under a title, with a free-text filter. The query lives in saveable
 * local state, and each recomposition filters state.merchantNames by it, so the list follows the
 * typing. The system back press is intercepted and handed to onBack.
 */
package ui.carddetails

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.card.viewmodel.MerchantUiState
import app.resources4.R
import app.ui.theme.typography.AppTypography

/**
 * The merchants of a card's program with a search field: the title, then the names that contain
 * what is typed (case ignored). Back goes to [onBack].
 */
@Composable
fun SearchScreen(state: MerchantUiState, onBack: () -> Unit) {
    // rememberSaveable keeps the typed query across configuration changes.
    var query by rememberSaveable { mutableStateOf("") }
    // While this screen is composed, back presses go to onBack instead of the default handling.
    BackHandler(onBack = onBack)
    Column(
        modifier = Modifier.fillMaxSize().padding(dimensionResource(R.dimen.dimen_16)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_8)),
    ) {
        Text(state.title, style = AppTypography.description1TextStyle())
        TextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth(),
            leadingIcon = SearchScreenLambdas.lambda280382334,
            placeholder = SearchScreenLambdas.lambda726298913,
            singleLine = true,
        )
        // This is a case-insensitive substring match: "mart" matches "SuperMart", and an empty
        // query matches every name.
        state.merchantNames.filter { it.contains(query, ignoreCase = true) }.forEach {
            Text(it, style = AppTypography.description2TextStyle())
        }
    }
}
