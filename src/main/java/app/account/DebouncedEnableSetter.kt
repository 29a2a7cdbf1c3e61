/*
 * Waits debounceMs in the caller's coroutine, then sets enabled to true; cancelling during the
 * wait leaves it unchanged.
 */
package app.account

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class DebouncedEnableSetter(private val debounceMs: Long, private val enabled: MutableState<Boolean>) {

    suspend operator fun invoke() {
        delay(debounceMs)
        enabled.value = true
    }
}
