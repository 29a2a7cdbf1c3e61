/*
 * Connects a field to a FieldIntoViewHandler by attaching its focus and bring-into-view requesters
 * and reporting when the field gains or loses focus.
 */
package focus

import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged

import app.session.ui.FieldIntoViewHandler

fun Modifier.imeFocusModifier(imeState: FieldIntoViewHandler): Modifier {
    return this
        .focusRequester(imeState.focusRequester)
        .bringIntoViewRequester(imeState.bringIntoViewRequester)
        .onFocusChanged {
            // Each reported focus change calls exactly one of the handler's two callbacks.
            if (it.isFocused) {
                imeState.onFocused()
            } else {
                imeState.onUnfocused()
            }
        }
}
