/*
 * Wraps a card image in a composable lambda. The image comes from a fixed drawable resource and
 * uses the default style from the typography object, which is imported under an alias. Its content
 * description comes from a decode call.
 */
package app.session.ui

import androidx.compose.runtime.Composable
import app.ui.theme.typography.AppTypography as CardImageDefaults
import app.text.ObfuscatedStrings

object NoCardImageLambdas {
    val noCardImageLambda: @Composable () -> Unit = {
        NoCardImageContent()
    }

    @Composable
    private fun NoCardImageContent() {
        CardImage(
            model = R.drawable.ic_no_card_image,
            style = CardImageDefaults.defaultCardImageStyle(),
            contentDescription = ObfuscatedStrings.decode("qNg6"),
        )
    }
}
