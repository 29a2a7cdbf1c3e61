/*
 * Narrows a flow of per-screen component maps to one screen: each collect subscribes to the
 * upstream flow and forwards only that screen's entry through ComponentPropertiesFlowCollector.
 */
package app.core.usecase

import com.app.preview.ComponentScreens
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ComponentPropertiesFlow(
    private val flow: Flow<Map<ComponentScreens, Map<String, ComponentProperties>>>,
    private val screen: ComponentScreens,
) : Flow<Map<String, ComponentProperties>> {
    override suspend fun collect(collector: FlowCollector<Map<String, ComponentProperties>>) =
        flow.collect(ComponentPropertiesFlowCollector(collector, screen))
}
