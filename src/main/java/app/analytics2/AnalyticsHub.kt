package app.analytics2

import android.os.Bundle
import app.core.usecase.ExperimentationAnalyticsStore

/**
 * The app's analytics: sends each event and screen visit to every analytics service whose provider
 * the feature flags enable and the caller asks for, with the flags' event prefix; an exception goes
 * to the services as an event of its own. Events carry the experiments the user is in.
 */
class AnalyticsHub(
    private val analyticsServices: List<AnalyticsService>,
    private val analyticsFeatureManager: AnalyticsFeatureFlags,
    private val abTestManager: ExperimentationAnalyticsStore,
) : AnalyticsHelper {

    override fun logEvent(eventName: String, params: Bundle, providers: Set<AnalyticsProvider>) {
        val withExperiments = Bundle(params).apply {
            abTestManager.getExperimentationAnalytics().value.forEach { (key, experiment) ->
                putString(key, experiment.experimentVariant)
            }
        }
        servicesFor(providers).forEach {
            it.logEventToAnalyticsService(analyticsFeatureManager.prefixed(eventName), withExperiments)
        }
    }

    override fun logScreen(screenName: String) {
        servicesFor(AnalyticsProvider.values().toSet()).forEach { it.logScreenVisitToAnalyticsService(screenName) }
    }

    override fun logException(throwable: Throwable) {
        val params = Bundle().apply { putString(EXCEPTION_KEY, throwable.toString()) }
        servicesFor(AnalyticsProvider.values().toSet()).forEach {
            it.logEventToAnalyticsService(analyticsFeatureManager.prefixed(EXCEPTION_EVENT), params)
        }
    }

    private fun servicesFor(providers: Set<AnalyticsProvider>): List<AnalyticsService> =
        analyticsServices.filter { it.type in providers && analyticsFeatureManager.isEnabled(it.type) }

    private companion object {
        const val EXCEPTION_EVENT = "exception"
        const val EXCEPTION_KEY = "description"
    }
}
