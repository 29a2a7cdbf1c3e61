/*
 * Forwards only non-null indices equal to the items' last position; an empty list forwards
 * nothing.
 */
package cards.ui.activation

import kotlinx.coroutines.flow.FlowCollector

internal class LastIndexCollector(
    private val delegate: FlowCollector<Int?>,
    private val items: List<Any>,
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        if (value != null && value == items.size - 1) {
            delegate.emit(value)
        }
    }
}
