/*
 * Groups a card's corner shape, dimensions, elevation, padding and border settings into one
 * immutable value.
 */
package app.session.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/**
 * Only borderAlpha and cardAspectRatio have defaults, so callers must pass every other field.
 */
data class CardStyle(
    val roundedCornerShape: RoundedCornerShape,
    val cardHeight: Dp,
    val cardWidth: Dp,
    val cardElevation: Dp,
    val cardPadding: Dp,
    val borderWidth: Dp,
    val borderAlpha: Float = 0.15f,
    val cardAspectRatio: Float = 1.6f,
)
