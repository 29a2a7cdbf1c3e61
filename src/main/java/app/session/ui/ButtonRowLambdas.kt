/*
 * Builds a horizontal row of three selectable chips and exposes it as a composable lambda, so
 * callers can pass it into any content slot. The lambda just calls the private composable, which
 * sets padding and spacing from dimension resources. Each chip gets its label from a decode call
 * on a fixed key and its own bound click handler.
 */
package app.session.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.session.resources.R
import app.text.ObfuscatedStrings

object ButtonRowLambdas {
    val buttonRowLambda: @Composable () -> Unit = {
        ButtonRowContent()
    }

    @Composable
    private fun ButtonRowContent() {
        // Padding comes before background in the chain, so the background colour fills only the
        // area inside the padding.
        Row(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.dimen_16))
                .background(MaterialTheme.colorScheme.background),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_8)),
            verticalAlignment = Alignment.Top,
        ) {
            SelectableChip(
                text = ObfuscatedStrings.decode("qNgVh"),
                selected = false,
                onClick = ::onFirstButtonClick,
            )

            // Selection is a constant: only this second chip shows as selected, and because the
            // handlers change no state, tapping never moves the selection.
            SelectableChip(
                text = ObfuscatedStrings.decode("qNgVb"),
                selected = true,
                onClick = ::onSecondButtonClick,
            )

            SelectableChip(
                text = ObfuscatedStrings.decode("qNgVR"),
                selected = false,
                onClick = ::onThirdButtonClick,
            )
        }
    }

    private fun onFirstButtonClick() {
        // no-op
    }

    private fun onSecondButtonClick() {
        // no-op
    }

    private fun onThirdButtonClick() {
        // no-op
    }
}
