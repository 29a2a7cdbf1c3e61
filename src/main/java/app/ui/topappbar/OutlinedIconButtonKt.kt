/*
 * Draws a full-width outlined button that shows an icon followed by a text label and runs the
 * caller's click handler. The enabled flag picks the border color and is passed on so the button
 * uses its disabled content color, while the icon keeps its own colors unless a color filter is
 * given. A private preview renders sample content inside the app theme.
 */
package app.ui.topappbar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.core.preview.McwPreview
import app.resources4.R
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography as AppTextStyles

@Composable
fun OutlinedIconButton(
    text: String,
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colorFilter: ColorFilter? = null
) {
    // The border is a fixed stroke, so its color is picked here from enabled; the disabled case
    // uses the same hint color as disabledContentColor, so border and label grey out together.
    val borderColor = if (enabled) {
        colorResource(R.ColorRes.outlinedButtonTextColor)
    } else {
        colorResource(R.ColorRes.hintTextColorCustom)
    }
    // The caller's modifier comes first, then full width and a minimum height, so taller content
    // can still make the button grow.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(R.DimenRes.dimen_40)),
        enabled = enabled,
        shape = RoundedCornerShape(dimensionResource(R.DimenRes.dimen_10)),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.Transparent,
            contentColor = colorResource(R.ColorRes.cardDetailsTextColor),
            disabledContainerColor = Color.Transparent,
            disabledContentColor = colorResource(R.ColorRes.hintTextColorCustom)
        ),
        border = BorderStroke(dimensionResource(R.DimenRes.dimen_1), borderColor)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.DimenRes.dimen_8)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description is null because the text beside the icon names the action; a
            // null colorFilter draws the icon in its own colors, since Image ignores the button's
            // content color.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.DimenRes.dimen_16)),
                colorFilter = colorFilter
            )
            Text(
                text = text,
                style = AppTextStyles.authFieldLabelTextStyle()
            )
        }
    }
}

@McwPreview
@Composable
private fun OutlinedIconButtonPreview() {
    // Previews need AppTheme around them so the theme's styles and colors resolve.
    AppTheme {
        EmailIconPreviews.EmailIconButtonContent()
    }
}
