/*
 * Exposes a modal sheet as a composable lambda. The sheet's title comes from a decode call,
 * dismissing it runs a handler that changes nothing, and its content is another lambda from this
 * object that emits no UI.
 */
package app.session.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

object CardLambdas {
    val cardContentLambda: @Composable () -> Unit = {
        CardContent()
    }

    /**
     * The ColumnScope receiver lets this lambda be passed straight into the sheet's content slot.
     */
    val cardInnerContentLambda: @Composable ColumnScope.() -> Unit = {
        CardInnerContent()
    }

    @Composable
    private fun CardContent() {
        ModalSheet(
            title = ObfuscatedStrings.decode("qNgg"),
            onDismiss = ::noOpCardClick,
            content = cardInnerContentLambda,
        )
    }

    private fun noOpCardClick() {
        // no-op
    }

    @Composable
    private fun ColumnScope.CardInnerContent() {
        // Intentionally empty.
    }
}
