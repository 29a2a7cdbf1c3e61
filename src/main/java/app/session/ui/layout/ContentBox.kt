package app.session.ui.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/** Holds a component's content centred inside its container (the chip's label). */
@Composable
fun ContentBox(content: @Composable BoxScope.() -> Unit) {
    Box(contentAlignment = Alignment.Center, content = content)
}
