package cards.ui.activation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

// Marks the viewport as no longer empty and reports that the end of the list was reached.
internal class ScrollEndCollector(
    private val onScrollEndReached: () -> Unit,
    private val isViewportEmpty: MutableState<Boolean>,
) : FlowCollector<Int?> {
    /**
     * The index is ignored, since only values already filtered to the last item arrive here.
     */
    override suspend fun emit(value: Int?) {
        isViewportEmpty.value = false
        onScrollEndReached()
    }
}
