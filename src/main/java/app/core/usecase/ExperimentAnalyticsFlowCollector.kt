/*
 * Maps each incoming list of offer components through the store's analyticsUseCase and emits the
 * result, one output per upstream list, in the same order.
 */
package app.core.usecase

import app.core.remote.ExperimentAnalytics
import app.core.remote.OfferComponent
import kotlinx.coroutines.flow.FlowCollector

internal class ExperimentAnalyticsFlowCollector(
    private val collector: FlowCollector<Map<String, ExperimentAnalytics>>,
    private val store: ExperimentationAnalyticsStore,
) : FlowCollector<List<OfferComponent>> {
    override suspend fun emit(value: List<OfferComponent>) =
        collector.emit(store.analyticsUseCase(value))
}
