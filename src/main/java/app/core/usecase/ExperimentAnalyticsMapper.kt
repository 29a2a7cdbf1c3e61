/*
 * Contract for turning offer components into analytics keyed by event name.
 */
package app.core.usecase

import app.core.remote.ExperimentAnalytics
import app.core.remote.OfferComponent

interface ExperimentAnalyticsMapper {
    operator fun invoke(experiments: List<OfferComponent>): Map<String, ExperimentAnalytics>
}
