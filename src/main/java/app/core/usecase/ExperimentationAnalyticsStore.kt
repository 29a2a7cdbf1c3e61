/*
 * Wraps repository.experimentsFlow twice, once per mapper, in flows whose collectors run the
 * store's analyticsUseCase or screenComponentUseCase on every list, then makes each hot with
 * stateIn. Per-screen views and single-event lookups are read from these two states rather than
 * from the repository.
 */
package app.core.usecase

import app.common.di.ApplicationScope
import app.core.remote.ExperimentAnalytics
import app.core.remote.ExperimentRepository
import app.core.remote.OfferComponent
import com.app.preview.ComponentScreens
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

/**
 *  Holds the experiment analytics and screen component state
 *  derived from the repository's experiments.
 */
@Singleton
class ExperimentationAnalyticsStore @Inject constructor(
    private val repository: ExperimentRepository,
    internal val analyticsUseCase: ExperimentAnalyticsMapper,
    internal val screenComponentUseCase: ComponentPropertiesMapper,
    @ApplicationScope private val scope: CoroutineScope,
) : ExperimentationStore {

    override fun getExperimentationAnalytics(): StateFlow<Map<String, ExperimentAnalytics>> =
        experimentationAnalytics

    override fun getScreenComponents(): StateFlow<Map<ComponentScreens, Map<String, ComponentProperties>>> =
        screenComponents

    /**
     * Only triggers the repository; the states here change only when repository.experimentsFlow
     * emits.
     */
    override fun fetchAllExperiments() {
        repository.fetchAllExperiments()
    }

    /**
     * distinctUntilChanged drops repeats: when only another screen's components change, the
     * StateFlow emits a new full map, but this screen's slice is equal, so nothing is re-emitted
     * here.
     */
    override fun getComponentProperties(screen: ComponentScreens): Flow<Map<String, ComponentProperties>> =
        getScreenComponents().toComponentPropertiesFlow(screen).distinctUntilChanged()

    /**
     * Reads the current snapshot without suspending; returns null before the first list is mapped
     * or when no event has this name.
     */
    override fun getExperimentationAnalytics(eventName: String): ExperimentAnalytics? =
        getExperimentationAnalytics().value[eventName]

    /**
     * Started eagerly in the application scope, so collection begins at construction and the value
     * stays an empty map until the first list is mapped; each of the two stateIn calls collects
     * experimentsFlow separately.
     */
    private val experimentationAnalytics =
        repository.experimentsFlow.toAnalyticsListFlow()
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue = emptyMap(),
            )

    private val screenComponents =
        repository.experimentsFlow.toScreenComponentsFlow()
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue = emptyMap(),
            )

    /**
     * Passes the store itself so the collector can reach analyticsUseCase, a constructor property
     * that is already set when these initializers run.
     */
    private fun Flow<List<OfferComponent>>.toAnalyticsListFlow(): Flow<Map<String, ExperimentAnalytics>> {
        return ExperimentAnalyticsFlow(this, this@ExperimentationAnalyticsStore)
    }

    private fun Flow<List<OfferComponent>>.toScreenComponentsFlow(): Flow<Map<ComponentScreens, Map<String, ComponentProperties>>> {
        return ScreenComponentsFlow(this, this@ExperimentationAnalyticsStore)
    }

    private fun Flow<Map<ComponentScreens, Map<String, ComponentProperties>>>.toComponentPropertiesFlow(
        screen: ComponentScreens,
    ): Flow<Map<String, ComponentProperties>> {
        return ComponentPropertiesFlow(this, screen)
    }
}
