/*
 * Draws a clickable, rounded chip as a Material Surface with a centered text label. The container
 * color comes from the selected flag. The text color comes from dark theme first, then from
 * selection. A preview shows a selected chip inside AppTheme.
 */
package app.session.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.AppTheme
import app.session.resources.R
import app.session.ui.layout.ContentBox
import app.ui.theme.typography.NavigationItemColors
import app.ui.theme.typography.NavigationItemColorsDefaults

@Composable
fun SelectableChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_24)),
    colors: NavigationItemColors = NavigationItemColorsDefaults.colors(),
    contentPadding: PaddingValues = PaddingValues(dimensionResource(R.dimen.dimen_16)),
    textStyle: TextStyle = MaterialTheme.typography.labelLarge
) {
    val containerColor = if (selected) colors.selectedContainerColor else colors.unselectedContainerColor
    val contentColor = when {
        // Dark theme is checked before selection, so in dark mode the text always uses onPrimary
        // and the content colors in colors are ignored.
        isSystemInDarkTheme() -> MaterialTheme.colorScheme.onPrimary
        selected -> colors.selectedContentColor
        else -> colors.unselectedContentColor
    }
    // The semantics modifier reports the selected state to accessibility services, and
    // mergeDescendants = false leaves the child Text as its own semantics node.
    Surface(
        onClick = onClick,
        modifier = modifier.semantics(mergeDescendants = false) { this.selected = selected },
        shape = shape,
        color = containerColor,
    ) {
        ContentBox {
            // Padding goes on the Text inside the Surface, so it enlarges the clickable area.
            // Copying textStyle with contentColor replaces any color the passed style carried.
            Text(
                text = text,
                modifier = Modifier.padding(contentPadding),
                textAlign = TextAlign.Center,
                style = textStyle.copy(color = contentColor)
            )
        }
    }
}

@AppThemePreviews
@Composable
fun ChipPreview() {
    AppTheme {
        SelectableChip(text = "Chip", selected = true, onClick = {})
    }
}
