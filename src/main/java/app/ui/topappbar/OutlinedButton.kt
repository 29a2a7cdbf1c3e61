/*
 * Provides a pill-shaped, full-width button composable and a preview of it. It is a Material 3
 * filled Button given outlined-button colors: the caller's background when enabled, an inactive
 * resource background when disabled. The same enabled flag picks the label's text color.
 */
package app.ui.topappbar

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
import app.resources4.R
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography as ButtonTypography

@Preview
@Composable
private fun ActionButtonPreview() {
    AppTheme {
        OutlinedButton(text = "More Details", onClick = {})
    }

}

/**
 * contentPadding is applied to the modifier before fillMaxWidth, so it acts as spacing outside the
 * button rather than inside it, and the button fills the width left after that spacing.
 */
@Composable
fun OutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color = colorResource(R.ColorRes.primaryButtonBackground),
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(
        dimensionResource(R.DimenRes.margin_xxs)
    ),

    onClick: () -> Unit
) {


    // A filled Button styled with outlined-button colors
    Button(
        onClick = onClick,
        modifier = modifier
            .padding(contentPadding)
            .fillMaxWidth(),
        enabled = enabled,
        shape = CircleShape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor =  backgroundColor,
            disabledContainerColor = colorResource(R.ColorRes.primaryButtonInactiveBackground)
        ),


        ) {
        // The label color is chosen here from the enabled flag rather than through the button
        // colors, so enabled and disabled labels each use their own color resource.
        val textColor =
            if (enabled) androidx.compose.ui.res.colorResource(id = R.ColorRes.button1TextColor)
            else androidx.compose.ui.res.colorResource(id = R.ColorRes.primaryButtonInactiveText)
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = dimensionResource(id = R.DimenRes.dimen_8)),
            color = textColor,
            style = ButtonTypography.buttonTextStyle()
        )
    }
}
