/*
 * Exposes component properties grouped by screen and analytics keyed by event name. The two
 * StateFlows carry the current maps, getComponentProperties streams the map for one screen, and
 * fetchAllExperiments takes no input and returns nothing.
 */
package app.core.usecase

import com.app.preview.ComponentScreens as ComponentName2
import app.core.remote.ExperimentAnalytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ExperimentRepository {
    fun getComponentProperties(screen: ComponentName2):
        Flow<Map<String, ComponentProperties>>
    val screenComponents:
        StateFlow<Map<ComponentName2, Map<String, ComponentProperties>>>
    val experimentationAnalytics: StateFlow<Map<String, ExperimentAnalytics>>

    fun getExperimentationAnalytics(eventName: String): ExperimentAnalytics
    fun fetchAllExperiments()
}
