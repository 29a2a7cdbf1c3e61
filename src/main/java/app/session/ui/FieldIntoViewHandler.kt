/*
 * Bundles what a text field needs to scroll above the keyboard and tracks its focus.
 * bringFieldIntoView returns early when imeBottom is zero or less. Otherwise it brings the field
 * into view, waits 60 ms, then animates the scroll to its maximum.
 */
package app.session.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FieldIntoViewHandler(
    val bringIntoViewRequester: BringIntoViewRequester,
    val focusRequester: FocusRequester,
    val coroutineScope: CoroutineScope,
    private val scrollState: ScrollState,
    internal var imeBottom: Int
) {
    suspend fun bringFieldIntoView() {
        if (imeBottom <= 0) return
        bringIntoViewRequester.bringIntoView()
        delay(60)
        scrollState.animateScrollTo(scrollState.maxValue)
    }

    /**
     * Held in Compose state, so readers recompose whenever onFocused or onUnfocused flips it.
     */
    var hasFocus by mutableStateOf(false)
        internal set

    fun onFocused() {
        hasFocus = true
    }

    fun onUnfocused() {
        hasFocus = false
    }
}
