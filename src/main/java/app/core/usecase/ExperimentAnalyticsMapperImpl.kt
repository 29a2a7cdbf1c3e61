/*
 * Flattens every experiment's cjaEvent entries into one map from event name to analytics, pairing
 * the experiment's group, activity and variant with each event's own outcome.
 */
package app.core.usecase

import app.core.remote.ExperimentAnalytics
import app.core.remote.OfferComponent
import javax.inject.Inject

internal class ExperimentAnalyticsMapperImpl @Inject constructor(
) : ExperimentAnalyticsMapper {
    override fun invoke(experiments: List<OfferComponent>): Map<String, ExperimentAnalytics> {
        // toMap keeps the last pair per key, so if two experiments share an event name, the later
        // experiment's entry wins.
        return experiments.flatMap { experiment ->
            experiment.cjaEvent.map {
                it.cjaEventName to ExperimentAnalytics(
                    abTestGroup = experiment.abTestGroup,
                    activityId = experiment.activityId,
                    experimentVariant = experiment.experimentVariant,
                    exprimentOutcome = it.experimentOutcome,
                )
            }
        }.toMap()
    }
}
