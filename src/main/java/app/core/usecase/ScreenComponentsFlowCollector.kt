/*
 * Runs the store's screenComponentUseCase on each incoming list of offer components and emits the
 * resulting screen map downstream, one output per upstream list.
 */
package app.core.usecase

import app.core.remote.OfferComponent
import com.app.preview.ComponentScreens
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenComponentsFlowCollector(
    private val collector: FlowCollector<Map<ComponentScreens, Map<String, ComponentProperties>>>,
    private val store: ExperimentationAnalyticsStore,
) : FlowCollector<List<OfferComponent>> {
    override suspend fun emit(value: List<OfferComponent>) =
        collector.emit(store.screenComponentUseCase(value))
}
