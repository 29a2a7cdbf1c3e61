/*
 * Draws a full-width pill-shaped outlined button with a transparent fill and a resource-colored
 * border, switching its fill and label colors on the enabled flag. The contentPadding parameter is
 * applied as padding on the modifier rather than inside the Button, so the gap sits outside the
 * border and outside the clickable area. A themed preview stacks an enabled and a disabled button.
 */
package app.ui.topappbar

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import app.ui.theme.AppTheme
import app.resources4.R
import app.ui.theme.typography.AppTypography as ButtonTextStyles

@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(dimensionResource(R.dimen.margin_xxs)),
    onClick: () -> Unit
) {
    // One shape serves both the border and the Button's own clipping, so the outline follows the
    // pill edge.
    val shape = CircleShape
    
    // Order matters: padding first leaves the gap outside, fillMaxWidth then spans the remaining
    // width, and the border is drawn around that full span.
    Button(
        modifier = modifier
            .padding(contentPadding)
            .fillMaxWidth()
            .border(
                width = dimensionResource(R.dimen.dimen_2),
                color = colorResource(R.color.secondaryButtonBorder),
                shape = shape
            ),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.Transparent,
            disabledContainerColor = colorResource(R.color.secondaryButtonInactiveBackground)
        ),
        onClick = onClick
    ) {
        Text(
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.dimen_6)),
            text = text,
            style = ButtonTextStyles.buttonTextStyle(),
            color = if (enabled) {
                colorResource(R.color.secondaryButtonBorder)
            } else {
                colorResource(R.color.secondaryButtonInactiveText)
            },
        )
    }
}

@Preview
@Composable
private fun SecondaryButtonPreview() {
    // AppTheme supplies theme values to the preview, and margin_xxs spacing keeps the two states
    // visibly apart.
    AppTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(
                dimensionResource(R.dimen.margin_xxs)
            )
        ) {
            // enabled takes its default of true here, and the trailing lambda supplies onClick.
            SecondaryButton(
                text = "Enabled"
            ) { }
            SecondaryButton(
                text = "Disabled",
                enabled = false,
            ) { }
        }
    }
}
