/*
 * Waits 100 ms, then asks the given requester to take focus.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.delay

suspend fun FocusRequestLambda(focusRequester: FocusRequester) {
    delay(100L)
    focusRequester.requestFocus()
}
