package app.ui.topappbar

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import app.resources4.R
import app.ui.theme.typography.AppTypography

/**
 * A ButtonStyle with no fill: the label and a thin pill border in the outlined-button color,
 * dimmed to the inactive colors when disabled (BorderedButton's third preview).
 */
object OutlinedButtonStyle : ButtonStyle() {

    @Composable
    override fun containerColor(enabled: Boolean): Color = Color.Transparent

    @Composable
    override fun textColor(enabled: Boolean): Color =
        if (enabled) colorResource(id = R.color.outlinedButtonTextColor)
        else colorResource(id = R.color.primaryButtonInactiveText)

    @Composable
    override fun textStyle(): TextStyle = AppTypography.outlinedButtonTextStyle()

    @Composable
    override fun shape(): RoundedCornerShape = CircleShape

    @Composable
    override fun border(enabled: Boolean): Modifier =
        Modifier.border(dimensionResource(id = R.dimen.dimen_1), textColor(enabled), shape())
}
