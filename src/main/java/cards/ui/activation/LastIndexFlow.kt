package cards.ui.activation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the visible indices that point at the last item.
internal class LastIndexFlow(
    private val source: Flow<Int?>,
    private val items: List<Any>,
) : Flow<Int?> {
    /**
     * Each collect wraps the source again and checks against the list given at construction.
     */
    override suspend fun collect(collector: FlowCollector<Int?>) {
        source.collect(LastIndexCollector(collector, items))
    }
}
