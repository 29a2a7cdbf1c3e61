package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The catalogue's search field: one line, the placeholder while empty; [onFocus] and [onReaction]
 * tell the screen when it gains and loses focus. [searchFieldDesc] describes the field to
 * accessibility services, [placeHolderDes] its placeholder.
 */
@Composable
fun SearchTextField(
    query: TextFieldValue,
    onQueryChange: (TextFieldValue) -> Unit,
    placeholder: String,
    onFocus: () -> Unit,
    onReaction: () -> Unit,
    focusRequester: FocusRequester,
    searchFieldDesc: String,
    placeHolderDes: String,
    modifier: Modifier = Modifier,
) {
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        singleLine = true,
        placeholder = { Text(placeholder, modifier = Modifier.semantics { contentDescription = placeHolderDes }) },
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { if (it.isFocused) onFocus() else onReaction() }
            .semantics { contentDescription = searchFieldDesc },
    )
}
