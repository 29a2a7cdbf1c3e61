/*
 * Turns a flow of offer component lists into a flow of event-name-to-analytics maps; each collect
 * subscribes upstream and maps every list through ExperimentAnalyticsFlowCollector using the
 * store's mapper.
 */
package app.core.usecase

import app.core.remote.ExperimentAnalytics
import app.core.remote.OfferComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ExperimentAnalyticsFlow(
    private val flow: Flow<List<OfferComponent>>,
    private val store: ExperimentationAnalyticsStore,
) : Flow<Map<String, ExperimentAnalytics>> {
    override suspend fun collect(collector: FlowCollector<Map<String, ExperimentAnalytics>>) =
        flow.collect(ExperimentAnalyticsFlowCollector(collector, store))
}
