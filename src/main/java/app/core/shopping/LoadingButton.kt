/*
 * Wraps a Material 3 button so it shows a spinner in place of its label while a request runs. It
 * fills the width of its container and uses rounded corners from the client resources. isLoading
 * changes only the content and the click handling, not the enabled state.
 */
package app.core.shopping

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.client.resources.R as CoreR
import app.ui.theme.typography.AppTypography

/**
 * The shop's filled button ([FilledTextButton]'s shape and text style) that shows a small spinner
 * in place of its [text] while [isLoading]; a tap while loading does nothing.
 */
@Composable
fun LoadingButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    // The button stays enabled while loading so it keeps its filled colour; the click guard below
    // drops taps instead.
    Button(
        onClick = { if (!isLoading) onClick() },
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        shape = RoundedCornerShape(dimensionResource(CoreR.dimen.dimen_10)),
    ) {
        // The spinner replaces the label rather than sitting beside it, so the button keeps its
        // height.
        if (isLoading) {
            // Drawn in onPrimary so it shows up against the filled primary background, like the
            // label would.
            CircularProgressIndicator(
                modifier = Modifier.size(dimensionResource(CoreR.dimen.dimen_20)),
                color = MaterialTheme.colorScheme.onPrimary,
            )
        } else {
            // The label takes the app's primary button style; the button's default content colour
            // is not relied on.
            Text(text = text, style = AppTypography.primaryButtonTextStyle())
        }
    }
}
