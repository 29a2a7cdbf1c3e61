package app.core.usecase

import app.core.remote.ExperimentAnalytics
import com.app.preview.ComponentScreens
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The experiments of the running app, as the screens read them: analytics per event name and
 * component properties per screen. fetchAllExperiments asks for fresh experiments; the results
 * arrive through the flows.
 */
interface ExperimentationStore {
    fun getExperimentationAnalytics(): StateFlow<Map<String, ExperimentAnalytics>>

    fun getScreenComponents(): StateFlow<Map<ComponentScreens, Map<String, ComponentProperties>>>

    fun fetchAllExperiments()

    fun getComponentProperties(screen: ComponentScreens): Flow<Map<String, ComponentProperties>>

    fun getExperimentationAnalytics(eventName: String): ExperimentAnalytics?
}
