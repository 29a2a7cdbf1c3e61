/*
 * Draws a full-width menu entry as a themed button, with a label at the start and an arrow icon at
 * the end of an inner row. The caller gives the label and one click handler, which both the button
 * and the inner row call. A preview renders it in several theme and font-scale variants.
 */
package app.ui.topappbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewDynamicColors
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import app.resources4.R
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography as TextStyles

@Composable
fun ArrowMenuButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // Vertical padding comes before fillMaxWidth, so the outer spacing sits outside the button's
    // shape. The rounded corners reuse the same nano dimension.
    Button(
        onClick = onClick,
        modifier = modifier
            .padding(vertical = dimensionResource(R.dimen.margin_nano))
            .fillMaxWidth(),
        shape = RoundedCornerShape(dimensionResource(R.dimen.margin_nano)),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = colorResource(R.color.secondaryButtonBackground)
        ),
        contentPadding = PaddingValues(dimensionResource(R.dimen.margin_xxxxs)),
    ) {
        // The row has its own clickable with no indication. A tap on the row runs onClick there
        // without a ripple, while a tap in the button's content padding still goes through the
        // button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.margin_nano))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                style = TextStyles.description2TextStyle(),
            )
            // The null description marks the arrow as decorative, and ContentScale.None draws it
            // at its intrinsic size.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_menu),
                contentDescription = null,
                contentScale = ContentScale.None
            )
        }
    }
}

/**
 * The stacked preview annotations render this one function in light and dark, dynamic-color and
 * font-scale variants.
 */
@[Composable PreviewLightDark PreviewDynamicColors PreviewFontScale]
private fun ArrowMenuButtonPreview() {
    // Wrapping in AppTheme lets the themed styles apply as they do in the app.
    AppTheme {
        ArrowMenuButton(text = "Menu", onClick = {})
    }
}
