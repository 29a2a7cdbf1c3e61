/*
 * Forwards only the chosen screen's entry from each full screen map; a screen missing from the map
 * emits an empty map rather than being skipped.
 */
package app.core.usecase

import com.app.preview.ComponentScreens
import kotlinx.coroutines.flow.FlowCollector

internal class ComponentPropertiesFlowCollector(
    private val collector: FlowCollector<Map<String, ComponentProperties>>,
    private val screen: ComponentScreens,
) : FlowCollector<Map<ComponentScreens, Map<String, ComponentProperties>>> {
    override suspend fun emit(value: Map<ComponentScreens, Map<String, ComponentProperties>>) =
        collector.emit(value[screen] ?: emptyMap())
}
