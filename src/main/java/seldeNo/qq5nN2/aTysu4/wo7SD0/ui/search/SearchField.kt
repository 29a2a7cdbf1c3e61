/*
 * Builds the state behind a search text field: the query and focus flags survive recreation,
 * queries are reported after debouncing, and focus returns after the screen resumes. Edits from
 * SearchState's onQueryChange update the saved query, which snapshotFlow turns into a debounced,
 * deduplicated stream. Blank values are dropped from that stream before it reaches the latest
 * onSearch. A lifecycle observer raises a pending-focus flag on ON_RESUME, and a second effect
 * consumes it by requesting focus.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.text.ObfuscatedStrings
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun SearchField(
    value: TextFieldValue = TextFieldValue(ObfuscatedStrings.getString("q6Jq")),
    debounceMs: Long = 500L,
    onSearch: (String) -> Unit = {},
    autoFocus: Boolean = true,
): SearchState {
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusRequester = remember { FocusRequester() }
    // TextFieldValue.Saver keeps both text and selection across recreation. The value argument
    // only seeds the first composition, so later changes to it are ignored.
    val query = rememberSaveable(stateSaver = TextFieldValue.Saver) { createQueryState(value) }
    val isFocused = rememberSaveable { createFocusedState() }
    val shouldRequestFocus = rememberSaveable { createShouldRequestFocusState() }

    // Keyed on owner and autoFocus so the observer is re-registered with the current autoFocus.
    // The returned handle removes the old observer on dispose.
    DisposableEffect(lifecycleOwner, autoFocus) {
        observeLifecycleResume(
            lifecycleOwner,
            autoFocus,
            shouldRequestFocus,
            this,
        )
    }

    // Lets the Unit-keyed collector call the newest onSearch without restarting the debounce
    // pipeline.
    val latestSearchCallback = rememberUpdatedState(onSearch)

    // Reports debounced, distinct, non-blank query texts to the latest callback.
    LaunchedEffect(Unit) {
        // debounceMs is read once because this effect never restarts. Blank filtering runs after
        // distinctUntilChanged, so the sequence "a", "", "a" reports "a" twice while the blank
        // value is skipped.
        NonBlankFlow(
            snapshotFlow { getQuery(query).text }
                .debounce(debounceMs)
                .distinctUntilChanged(),
        ).collect(SearchCallbackCollector(latestSearchCallback))
    }

    // After a resume, focuses the field once if it holds a non-blank query.
    LaunchedEffect(getShouldRequestFocus(shouldRequestFocus), getQuery(query).text) {
        if (getShouldRequestFocus(shouldRequestFocus) && getQuery(query).text.isNotBlank()) {
            focusRequester.requestFocus()
            // Clearing the flag stops later text changes from refocusing the field until the next
            // ON_RESUME.
            setShouldRequestFocus(shouldRequestFocus, false)
        }
    }

    // Rebuilt when the query or focus value changes, so callers see current values. All instances
    // share one focusRequester.
    val searchState = remember(getQuery(query), isFocused(isFocused)) {
        SearchState(
            focusRequester = focusRequester,
            query = getQuery(query),
            isFocused = isFocused(isFocused),
            onQueryChange = { onQueryChanged(query, it) },
            onFocusChange = { onFocusChanged(isFocused, it) },
        )
    }
    return searchState
}

private fun createQueryState(value: TextFieldValue) = mutableStateOf(value)

private fun createFocusedState() = mutableStateOf(false)

private fun createShouldRequestFocusState() = mutableStateOf(false)

private fun getQuery(state: MutableState<TextFieldValue>) = state.value

private fun setQuery(state: MutableState<TextFieldValue>, value: TextFieldValue) {
    state.value = value
}

private fun isFocused(state: MutableState<Boolean>) = state.value

private fun setFocused(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getShouldRequestFocus(state: MutableState<Boolean>) = state.value

private fun setShouldRequestFocus(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun getLatestSearchCallback(state: State<(String) -> Unit>) = state.value

private fun onQueryChanged(state: MutableState<TextFieldValue>, value: TextFieldValue) {
    setQuery(state, value)
}

private fun onFocusChanged(state: MutableState<Boolean>, value: Boolean) {
    setFocused(state, value)
}

private fun observeLifecycleResume(
    lifecycleOwner: LifecycleOwner,
    autoFocus: Boolean,
    shouldRequestFocus: MutableState<Boolean>,
    scope: DisposableEffectScope,
): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, event ->
        onLifecycleEvent(autoFocus, shouldRequestFocus, event)
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    return LifecycleObserverHandle(lifecycleOwner, observer)
}

private fun onLifecycleEvent(
    autoFocus: Boolean,
    shouldRequestFocus: MutableState<Boolean>,
    event: Lifecycle.Event,
) {
    // This only raises the flag. The LaunchedEffect in SearchField requests focus once the query
    // is non-blank.
    if (event == Lifecycle.Event.ON_RESUME && autoFocus) {
        setShouldRequestFocus(shouldRequestFocus, true)
    }
}
