package app.core.remote

import app.common.di.ApplicationScope
import experiment.parser.ExperimentJsonParser
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The experiments Adobe Target serves to this user: every mbox's offer, read as a list of screen
 * components. New subscribers get the last list fetched.
 */
@Singleton
class AdobeTargetRepository @Inject constructor(
    private val adobeTargetRemoteService: TargetOfferFetcher,
    @ApplicationScope private val externalScope: CoroutineScope,
) : ExperimentRepository {

    private val experiments = MutableSharedFlow<List<OfferComponent>>(replay = 1)

    override val experimentsFlow: SharedFlow<List<OfferComponent>> = experiments.asSharedFlow()

    override fun fetchAllExperiments() {
        externalScope.launch {
            val offers = adobeTargetRemoteService.fetchAllExperiments()
            // The campaign is the experiment, the experience its group and the treatment the variant.
            val components = offers.values.flatMap { offer ->
                ExperimentJsonParser.fromJsonToList(
                    jsonContent = offer.json,
                    activityId = offer.campaignId,
                    abTestGroup = offer.experienceId,
                    experimentVariant = offer.treatmentId,
                )
            }
            experiments.emit(components)
        }
    }
}
