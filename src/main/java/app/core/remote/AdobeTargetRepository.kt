package app.core.remote

import experiment.parser.ExperimentJsonParser
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Experiments from Adobe Target: each fetch asks TargetOfferFetcher for every mbox and publishes
 * the offers parsed from their JSON, each stamped with its experience's ids (the campaign as the
 * activity, the experience as the A/B group, the treatment as the variant). The last result is
 * replayed to new collectors.
 */
class AdobeTargetRepository @Inject constructor(
    private val adobeTargetRemoteService: TargetOfferFetcher,
    private val externalScope: CoroutineScope,
) : ExperimentRepository {

    private val _experimentsFlow = MutableSharedFlow<List<OfferComponent>>(replay = 1)
    override val experimentsFlow: SharedFlow<List<OfferComponent>> = _experimentsFlow.asSharedFlow()

    override fun fetchAllExperiments() {
        externalScope.launch {
            val experiences = adobeTargetRemoteService.fetchAllExperiments()
            val offers = experiences.values.flatMap { experience ->
                ExperimentJsonParser.fromJsonToList(
                    jsonContent = experience.json,
                    activityId = experience.campaignId,
                    abTestGroup = experience.experienceId,
                    experimentVariant = experience.treatmentId,
                )
            }
            _experimentsFlow.emit(offers)
        }
    }
}
