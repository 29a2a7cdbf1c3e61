/*
 * Shows a Compose form for a redemption code and sends its edits and button presses to
 * RedeemCardViewModel, whose uiState is the only source of what is drawn. The fragment collects
 * that state, hands it to the stateless RedeemCardScreen, and watches redeemedCardGuid so it can
 * navigate once a GUID appears.
 */
package app.cards.ui.cardlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.core.text.LocalizedStrings
import app.di.component.presentation.viewmodel.RedeemCardViewModel
import app.text.ObfuscatedStrings
import dagger.hilt.android.AndroidEntryPoint

/**
 * Redeem a card by its code: the code field and a redeem button. When the server has added the
 * card, the card-added screen opens for it (its GUID under the argument key that screen reads).
 */
@AndroidEntryPoint
class RedeemCardFragment : RedeemCardFragmentBase() {
    /**
     * viewModels() scopes the view model to this fragment, so the code, error and loading state
     * outlive a configuration change but end when the fragment is removed.
     */
    private val redeemCardViewModel: RedeemCardViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes the screen on each new uiState value.
                val state by redeemCardViewModel.uiState.collectAsState()
                // Keyed on the GUID, the effect restarts only when the GUID changes, so
                // recompositions with the same GUID navigate once; a new composition, for example
                // after the view is recreated, runs it again with the GUID the view model still
                // holds.
                LaunchedEffect(state.redeemedCardGuid) {
                    // A null GUID does nothing; if the host activity is not a Navigator2, the as?
                    // cast gives null and the GUID is ignored.
                    state.redeemedCardGuid?.let { guid ->
                        (activity as? Navigator2)?.navigateTo(
                            Destination.CARD_ADDED_SUCCESS,
                            bundleOf(ObfuscatedStrings.decode("qqdj") to guid),
                        )
                    }
                }
                // The method references pass every field edit and button press straight to the
                // view model, which answers with the next uiState.
                RedeemCardScreen(
                    state = state,
                    onCodeChanged = redeemCardViewModel::onCodeChanged,
                    onRedeem = redeemCardViewModel::redeem,
                )
            }
        }
}

/**
 * Holds no state of its own: every value comes from state and every change leaves through the two
 * callbacks.
 */
@Composable
private fun RedeemCardScreen(
    state: RedeemCardViewModel.RedeemUiState,
    onCodeChanged: (String) -> Unit,
    onRedeem: () -> Unit,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(LocalizedStrings.getValueForKey(context, "redeem_card_mpc_menu_title"))
        Text(LocalizedStrings.getValueForKey(context, "redeem_mpc_content"))
        // isError marks the field whenever state.error is non-null, and the same message is shown
        // under it.
        OutlinedTextField(
            value = state.code,
            onValueChange = onCodeChanged,
            label = { Text(LocalizedStrings.getValueForKey(context, "redeem_card_mpc_menu_description")) },
            singleLine = true,
            isError = state.error != null,
            modifier = Modifier.fillMaxWidth(),
        )
        state.error?.let { Text(it) }
        // Only the button is disabled while loading, so a second redeem cannot start during one in
        // flight; the field stays editable.
        Button(onClick = onRedeem, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
            Text(LocalizedStrings.getValueForKey(context, "card_add_redeem_mpc_menu"))
        }
        // The spinner is added below the button only while isLoading is true.
        if (state.isLoading) CircularProgressIndicator()
    }
}
