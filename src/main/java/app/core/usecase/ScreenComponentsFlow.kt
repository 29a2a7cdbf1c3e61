/*
 * Turns a flow of offer component lists into a flow of screen-to-components maps; each collect
 * subscribes upstream and maps every list via ScreenComponentsFlowCollector and the store's
 * screenComponentUseCase.
 */
package app.core.usecase

import app.core.remote.OfferComponent
import com.app.preview.ComponentScreens
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenComponentsFlow(
    private val flow: Flow<List<OfferComponent>>,
    private val store: ExperimentationAnalyticsStore,
) : Flow<Map<ComponentScreens, Map<String, ComponentProperties>>> {
    override suspend fun collect(collector: FlowCollector<Map<ComponentScreens, Map<String, ComponentProperties>>>) =
        flow.collect(ScreenComponentsFlowCollector(collector, store))
}
