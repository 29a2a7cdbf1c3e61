/*
 * Requests focus on focusRequester about 100 ms after entering composition and again whenever key
 * changes; enabled is read only at each launch, so changing it alone does not rerun the effect.
 */
package app.session.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import app.text.ObfuscatedStrings
import kotlinx.coroutines.delay

private val TAG = ObfuscatedStrings.getString("qNgjI")

@Composable
fun FocusEffect(
    key: Any? = Unit,
    enabled: Boolean = true,
    focusRequester: FocusRequester
) {
    LaunchedEffect(key) {
        if (enabled) {
            try {
                // The pause lets the target be laid out before requestFocus is called.
                delay(100)
                focusRequester.requestFocus()
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }
}
