package app.analytics2

import android.os.Bundle
import app.core.usecase.ExperimentationAnalyticsStore
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's one analytics entry point (AnalyticsHelper): an event goes to each service whose
 * provider it is addressed to and that is switched on, under the prefixed name, with the
 * experiment the event belongs to (when Adobe Target put the user in one) added to its params.
 * Screens go to every switched-on service; exceptions to Crashlytics when it is switched on.
 */
class AnalyticsHub(
    private val analyticsServices: List<AnalyticsService>,
    private val analyticsFeatureManager: AnalyticsFeatureFlags,
    private val abTestManager: ExperimentationAnalyticsStore,
) : AnalyticsHelper {

    override fun logEvent(name: String, bundle: Bundle, providers: Set<AnalyticsProvider>) {
        val params = Bundle(bundle)
        abTestManager.getExperimentationAnalytics(name)?.let { experiment ->
            params.putString(KEY_AB_TEST_GROUP, experiment.abTestGroup)
            params.putString(KEY_ACTIVITY_ID, experiment.activityId)
            params.putString(KEY_EXPERIMENT_VARIANT, experiment.experimentVariant)
            experiment.exprimentOutcome?.let { params.putString(KEY_EXPERIMENT_OUTCOME, it) }
        }
        val eventName = analyticsFeatureManager.prefixed(name)
        analyticsServices
            .filter { it.type in providers && analyticsFeatureManager.isEnabled(it.type) }
            .forEach { it.logEventToAnalyticsService(eventName, params) }
    }

    override fun logScreen(screenName: String) {
        analyticsServices
            .filter { analyticsFeatureManager.isEnabled(it.type) }
            .forEach { it.logScreenVisitToAnalyticsService(screenName) }
    }

    override fun logException(throwable: Throwable) {
        if (analyticsFeatureManager.isEnabled(AnalyticsProvider.FIREBASE_CRASHLYTICS)) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    companion object {
        const val KEY_AB_TEST_GROUP = "abTestGroup"
        const val KEY_ACTIVITY_ID = "activityId"
        const val KEY_EXPERIMENT_VARIANT = "experimentVariant"
        const val KEY_EXPERIMENT_OUTCOME = "experimentOutcome"
    }
}
