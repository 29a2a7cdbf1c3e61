/*
 * Renders a catalogue offer from the checkout's shopping card item and lets the user pick an
 * amount. The amount comes either from the offer's chips or, on variable-amount offers, from a
 * typed number. Two saveable states drive the choice: selected holds the last chip picked and
 * otherAmount the typed digits, and a typed value wins over a chip. The continue button calls
 * onClose and then reports the chosen amount. Errors come back through uiState.error and are shown
 * above the terms.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.core.shopping.R
import app.session.ui.UiState
import app.shop.client.feature.cart.CartCheckout

/**
 * A catalogue offer: the card's name and description, its amounts (the offer's choices and, for a
 * variable card, any other amount), its terms, and the step on to the gift draft. [onItemSelected]
 * gets the amount picked; the view model checks it against the offer.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProductOfferScreen(
    uiState: UiState<CartCheckout>,
    onBack: () -> Unit,
    isTermsAccepted: Boolean,
    onItemSelected: (Int) -> Unit,
    onTermsClick: () -> Unit,
    onClose: () -> Unit,
) {
    // With no data or no card item, the function returns before drawing anything.
    val offer = uiState.data?.shoppingCardItem ?: return
    // The choice starts at the first option, or at minAmount when there are none; options [25, 50]
    // start at 25. rememberSaveable keeps it across configuration changes.
    var selected by rememberSaveable { mutableStateOf(offer.amountOptions.firstOrNull() ?: offer.minAmount) }
    // An empty string means nothing is typed; any typed digits override selected when continuing.
    var otherAmount by rememberSaveable { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(offer.title)
        Text(offer.description)
        Text(stringResource(R.Strings.amount))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A chip shows as selected only while nothing is typed, so typing deselects every
            // chip. Tapping a chip sets selected and clears the typed text.
            offer.amountOptions.forEach { amount ->
                FilterChip(
                    selected = otherAmount.isEmpty() && selected == amount,
                    onClick = {
                        selected = amount
                        otherAmount = ""
                    },
                    label = { Text("$amount ${offer.currency}") },
                )
            }
        }
        // Only variable-amount offers get the free-entry field.
        if (offer.isAmountVariable) {
            // Non-digits are dropped as typed, so "1a2" becomes "12". Later, toIntOrNull gives
            // null for an empty or too-large value such as "99999999999", and the chip amount is
            // used instead.
            OutlinedTextField(
                value = otherAmount,
                onValueChange = { text -> otherAmount = text.filter(Char::isDigit) },
                label = { Text(stringResource(R.Strings.other_amount)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // The error text from uiState is appended to the invalid-amount message after a space.
        if (uiState.error != null) {
            Text(stringResource(R.Strings.amount_invalid_error) + " " + uiState.error)
        }
        // A tap on the row or on the checkbox calls onTermsClick. The checked state comes only
        // from isTermsAccepted, so it changes only when the caller passes a new value.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.clickable(onClick = onTermsClick),
        ) {
            Checkbox(checked = isTermsAccepted, onCheckedChange = { onTermsClick() })
            Text(offer.termsAndConditions)
        }
        // If chip 50 is selected and "75" is typed, 75 is reported; with chip 50 and nothing
        // typed, 50 is reported.
        Button(
            onClick = {
                onClose()
                onItemSelected(otherAmount.toIntOrNull() ?: selected)
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.Strings.continue_to_payment))
        }
    }
}
