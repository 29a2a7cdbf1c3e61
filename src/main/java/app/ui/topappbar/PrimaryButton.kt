/*
 * Draws a compact rounded text button on the Material3 Button, with fill and text colors from the
 * caller and corner radius, padding, minimum size and flat elevation from dimension resources. The
 * label is one Text in the promo banner text style, and a preview renders it with fixed colors and
 * an empty click handler.
 */
package app.ui.topappbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.core.preview.McwPreview
import app.resources4.R
import app.ui.theme.typography.AppTypography as ButtonTextStyles
import app.text.StringDecoder

@Composable
fun PrimaryButton(
    text: String,
    contentColor: Color,
    containerColor: Color = colorResource(R.color.primaryButtonBackground),
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read through colorResource so it follows the active resource configuration; the Button shows
    // it only in its disabled state.
    val disabledContainerColor = colorResource(R.color.primaryButtonInactiveBackground)

    // The caller's modifier comes first, so sizes it sets become the incoming constraints;
    // defaultMinSize applies its resource minimums only where that incoming minimum is still zero.
    Button(
        modifier = modifier
            .wrapContentWidth()
            .heightIn(min = dimensionResource(R.dimen.dimen_0))
            .defaultMinSize(
                minWidth = dimensionResource(R.dimen.dimen_0),
                minHeight = dimensionResource(R.dimen.dimen_0),
            ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_10)),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = containerColor,
            disabledContainerColor = disabledContainerColor,
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = dimensionResource(R.dimen.dimen_0),
        ),
        onClick = onClick,
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.dimen_12),
            vertical = dimensionResource(R.dimen.dimen_2),
        ),
    ) {
        // contentColor is set on the Text itself, so it overrides the content color the Button
        // colors would pass down.
        Text(
            text = text,
            color = contentColor,
            style = ButtonTextStyles.promoBannerButtonTextStyle(),
        )
    }
}

@McwPreview
@Composable
fun PrimaryButtonPreview() {
    PrimaryButton(
        text = StringDecoder.decode("qNfS"),
        contentColor = Color(0xFF7B1F4B),
        containerColor = Color.White,
        onClick = {},
    )
}
