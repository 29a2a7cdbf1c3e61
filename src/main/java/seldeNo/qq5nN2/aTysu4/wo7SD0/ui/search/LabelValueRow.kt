/*
 * Lays out a label and its value side by side across the full width. Both use the same color and
 * text style, and only the value is semibold. A preview shows the row inside the app theme.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography
import app.resources4.R

@Composable
fun LabelValueRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
) {
    // Top alignment keeps both texts level at their first line when one wraps onto more lines than
    // the other.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // A weight of 1f on each text gives each one half of the row, so a long label wraps inside
        // its half instead of squeezing the value.
        Text(
            label,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.textLabelColor),
            style = AppTypography.noCardDescriptionTextStyle(),
        )
        Text(
            value,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.textLabelColor),
            fontWeight = FontWeight.SemiBold,
            style = AppTypography.noCardDescriptionTextStyle(),
        )
    }
}

@Preview
@Composable
fun LabelValueRowPreview() = AppTheme { LabelValueRow(label = "Label", value = "Value") }
