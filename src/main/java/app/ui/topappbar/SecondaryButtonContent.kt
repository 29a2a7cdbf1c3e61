/*
 * Forwards every argument unchanged to SecondaryButton and only supplies defaults: an enabled
 * button and margin_xxs padding on all four sides.
 */
package app.ui.topappbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.resources4.R

/** The secondary (outlined pill) button as dialogs and sheets place it: [SecondaryButton]. */
@Composable
fun SecondaryButtonContent(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(dimensionResource(R.dimen.margin_xxs)),
    onClick: () -> Unit,
) {
    // Callers such as DialogContent that pass their own padding replace the margin_xxs default
    // entirely.
    SecondaryButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        contentPadding = contentPadding,
        onClick = onClick,
    )
}
