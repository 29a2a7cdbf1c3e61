/*
 * Contract for a source whose fetch call publishes offer components through a shared flow.
 */
package app.core.remote

import kotlinx.coroutines.flow.SharedFlow

interface ExperimentRepository {

    val experimentsFlow: SharedFlow<List<OfferComponent>>

    fun fetchAllExperiments()
}
