package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue

/**
 * What SearchField hands its screen: the query as typed, whether the field has focus, its focus
 * requester, and the calls that change the query and the focus.
 */
class SearchState(
    val focusRequester: FocusRequester,
    val query: TextFieldValue,
    val isFocused: Boolean,
    onQueryChange: (TextFieldValue) -> Unit,
    onFocusChange: (Boolean) -> Unit,
) {
    private val queryChanged = onQueryChange
    private val focusChanged = onFocusChange

    fun onQueryChange(value: TextFieldValue) = queryChanged(value)

    fun onFocused() = focusChanged(true)

    fun onUnfocused() = focusChanged(false)
}
