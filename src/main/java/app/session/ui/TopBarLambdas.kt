/*
 * Defines two nested composable lambdas. topBarLambda draws a Surface, and that Surface's content
 * is backArrowLambda. backArrowLambda fills the available space with an ArticleScreen that has a
 * decoded title and text, a back-arrow end icon and a back handler that does nothing.
 */
package app.session.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.ObfuscatedStrings

object TopBarLambdas {
    val backArrowLambda: @Composable () -> Unit = {
        BackArrowContent()
    }

    val topBarLambda: @Composable () -> Unit = {
        TopBarContent()
    }

    @Composable
    private fun TopBarContent() {
        Surface(content = backArrowLambda)
    }

    @Composable
    private fun BackArrowContent() {
        ArticleScreen(
            title = ObfuscatedStrings.decode("qNgjG"),
            text = ObfuscatedStrings.decode("qNgjd"),
            onBackClick = ::onBackClick,
            modifier = Modifier.fillMaxSize(),
            endIcon = R.drawable.ic_back_arrow,
        )
    }

    private fun onBackClick() {
        // no-op
    }
}
