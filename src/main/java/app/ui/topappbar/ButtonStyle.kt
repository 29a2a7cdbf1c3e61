/*
 * Defines a fixed set of button looks, each a singleton that resolves its colours, text style,
 * shape, border and optional background brush from Android resources. Every member takes part in
 * composition because colorResource and dimensionResource read the current composition's
 * resources, so callers must invoke them from composable code. Most members take the enabled flag
 * so a style can switch to its inactive resources. The base class supplies defaults for border,
 * brush and minimum height that individual styles may override.
 */
package app.ui.topappbar

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import app.ui.theme.typography.AppTypography
import app.resources4.R

/**
 * Sealed, so the styles are limited to the objects nested here and a when over ButtonStyle can be
 * exhaustive.
 */
sealed class ButtonStyle {

    @Composable
    abstract fun containerColor(enabled: Boolean): Color

    @Composable
    abstract fun textColor(enabled: Boolean): Color

    @Composable
    abstract fun textStyle(): TextStyle

    @Composable
    abstract fun shape(): Shape

    /**
     * The default returns the empty Modifier, which adds nothing when chained; only
     * SecondaryButtonStyle overrides it.
     */
    @Composable
    open fun border(enabled: Boolean): Modifier = Modifier

    /**
     * Null means the style draws no gradient; the gradient styles override this with a non-null
     * Brush, which Kotlin allows as a narrower return type.
     */
    @Composable
    open fun backgroundBrush(enabled: Boolean): Brush? = null

    /**
     * None of the styles here override this, so all four share the dimen_40 minimum height.
     */
    @Composable
    open fun minHeight(): Dp = dimensionResource(id = R.dimen.dimen_40)

    object PrimaryGradientButtonStyle : ButtonStyle() {

        @Composable
        override fun containerColor(enabled: Boolean): Color {
            // The container stays transparent regardless of enabled, leaving the fill to
            // backgroundBrush.
            return Color.Transparent
        }

        @Composable
        override fun textColor(enabled: Boolean): Color {
            return colorResource(id = R.color.primaryGradientButtonTextColor)
        }

        @Composable
        override fun textStyle(): TextStyle {
            return AppTypography.primaryGradientButtonTextStyle()
        }

        // The return type is narrowed from Shape to RoundedCornerShape, which Kotlin permits
        // because it is a subtype.
        @Composable
        override fun shape(): RoundedCornerShape {
            return RoundedCornerShape(dimensionResource(id = R.dimen.dimen_10))
        }

        @Composable
        override fun backgroundBrush(enabled: Boolean): Brush {
            return when (enabled) {
                true -> {
                    Brush.horizontalGradient(
                        listOf(
                            colorResource(id = R.color.primaryGradientStart),
                            colorResource(id = R.color.primaryGradientEnd)
                        )
                    )
                }
                // The disabled state uses a two-stop gradient of one colour, which renders as a
                // flat fill while still returning a Brush.
                false -> {
                    val inactive = colorResource(id = R.color.primaryButtonInactiveBackground)
                    Brush.horizontalGradient(
                        listOf(inactive, inactive)
                    )
                }
            }
        }
    }

    /**
     * Matches PrimaryGradientButtonStyle in every member except textStyle.
     */
    object SmallPrimaryGradientButtonStyle : ButtonStyle() {

        @Composable
        override fun containerColor(enabled: Boolean): Color {
            return Color.Transparent
        }

        @Composable
        override fun textColor(enabled: Boolean): Color {
            return colorResource(id = R.color.primaryGradientButtonTextColor)
        }

        @Composable
        override fun textStyle(): TextStyle {
            // Keeps the shared gradient text style and changes only the size: the Dp value of the
            // dimen is reused as sp, so a resource of 12dp becomes 12.sp.
            return AppTypography.primaryGradientButtonTextStyle().copy(
                fontSize = dimensionResource(id = R.dimen.textSize_12).value.sp
            )
        }

        @Composable
        override fun shape(): RoundedCornerShape {
            return RoundedCornerShape(dimensionResource(id = R.dimen.dimen_10))
        }

        @Composable
        override fun backgroundBrush(enabled: Boolean): Brush {
            return when (enabled) {
                true -> {
                    Brush.horizontalGradient(
                        listOf(
                            colorResource(id = R.color.primaryGradientStart),
                            colorResource(id = R.color.primaryGradientEnd)
                        )
                    )
                }
                false -> {
                    val inactive = colorResource(id = R.color.primaryButtonInactiveBackground)
                    Brush.horizontalGradient(
                        listOf(inactive, inactive)
                    )
                }
            }
        }
    }

    object SecondaryButtonStyle : ButtonStyle() {

        @Composable
        override fun containerColor(enabled: Boolean): Color {
            return Color.Transparent
        }

        @Composable
        override fun textColor(enabled: Boolean): Color {
            return when {
                // Enabled text reuses the border colour resource, so label and outline match.
                enabled -> colorResource(id = R.color.secondaryButtonBorder)
                else -> colorResource(id = R.color.secondaryButtonInactiveText)
            }
        }

        @Composable
        override fun textStyle(): TextStyle {
            return AppTypography.buttonTextStyle()
        }

        @Composable
        override fun shape(): RoundedCornerShape {
            // CircleShape is a RoundedCornerShape with fully rounded corners, so it fits the
            // narrowed return type and gives pill-shaped ends.
            return CircleShape
        }

        @Composable
        override fun border(enabled: Boolean): Modifier {
            // When disabled, the outline takes the inactive background colour rather than a
            // dedicated border colour.
            val color =
                if (enabled) colorResource(id = R.color.secondaryButtonBorder)
                else colorResource(id = R.color.secondaryButtonInactiveBackground)
            // Passing shape() makes the dimen_2 outline follow the same pill outline as the
            // button.
            return Modifier
                .border(dimensionResource(id = R.dimen.dimen_2), color, shape())
        }
    }

    /**
     * A solid style: it keeps the null brush and dimen_40 height defaults and varies only
     * container and text colours.
     */
    object PrimaryButtonStyle : ButtonStyle() {

        @Composable
        override fun containerColor(enabled: Boolean): Color {
            // True picks the active background, while any other value falls to the inactive one.
            return when (enabled) {
                true -> colorResource(id = R.color.primaryButtonBackground)
                else -> colorResource(id = R.color.primaryButtonInactiveBackground)
            }
        }

        @Composable
        override fun textColor(enabled: Boolean): Color {
            return when {
                enabled -> colorResource(id = R.color.button1TextColor)
                else -> colorResource(id = R.color.primaryButtonInactiveText)
            }
        }

        @Composable
        override fun textStyle(): TextStyle {
            return AppTypography.buttonTextStyle()
        }

        @Composable
        override fun shape(): RoundedCornerShape {
            return CircleShape
        }
    }
}
