/*
 * Holds one button's colors, for its normal look and for its hover, pressed and disabled states.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Every field defaults to Color.Unspecified, and buttonColors sets only the first five, so the
 * state colors stay Unspecified unless a caller passes them.
 */
data class ButtonColors2(
    val baseColor: Color = Color.Unspecified,
    val backgroundColor: Color = Color.Unspecified,
    val textColor: Color = Color.Unspecified,
    val surfaceColor: Color = Color.Unspecified,
    val borderColor: Color = Color.Unspecified,
    val iconColor: Color = Color.Unspecified,
    // State-specific colors
    val hoverColor: Color = Color.Unspecified,
    val pressedColor: Color = Color.Unspecified,
    val disabledBackgroundColor: Color = Color.Unspecified,
    val disabledTextColor: Color = Color.Unspecified
)
