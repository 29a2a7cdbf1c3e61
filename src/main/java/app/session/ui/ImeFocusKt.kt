package app.session.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalDensity

private const val LAYOUT_DELAY_MILLIS = 60L

@Composable
fun rememberImeFocusState(state: ScrollState): FieldIntoViewHandler {
    val density = LocalDensity.current
    val imeBottom = WindowInsets.ime.getBottom(density)
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val focusRequester = remember { FocusRequester() }
    val scope = rememberCoroutineScope()
    // The handler is remembered without keys, so it keeps its focus; each composition hands it the
    // current keyboard height, and inset changes re-trigger the effect below.
    val focusState = remember {
        FieldIntoViewHandler(
            bringIntoViewRequester = bringIntoViewRequester,
            focusRequester = focusRequester,
            coroutineScope = scope,
            scrollState = state,
            imeBottom = imeBottom
        )
    }.also { it.imeBottom = imeBottom }


    // Re-runs whenever focus or keyboard height changes, and does nothing while unfocused or while
    // the bottom IME inset is zero.
    LaunchedEffect(focusState.hasFocus, imeBottom) {
        if (!focusState.hasFocus || imeBottom <= 0) return@LaunchedEffect
        // Wait one frame so layout reflects the current IME insets.
        withFrameNanos { }
        focusState.bringFieldIntoView()
    }

    return focusState
}
