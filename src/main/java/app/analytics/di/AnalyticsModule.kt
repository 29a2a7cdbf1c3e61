package app.analytics.di

import android.app.Application
import app.analytics.adobe.AdobeAnalyticsService
import app.analytics2.AnalyticsFeatureFlags
import app.analytics2.AnalyticsProvider
import app.analytics2.AnalyticsService
import app.analytics2.UserIdentity
import app.config.AppConfig
import app.core.usecase.ExperimentationAnalyticsStore
import dagger.Module
import dagger.Provides

@Module
object AnalyticsModule {

    /**
     * The Adobe Analytics service, started with the application id that the crash-analytics
     * manager holds for Adobe (none when Adobe is switched off). Once Adobe runs, the A/B test
     * experiments are fetched, so events can carry the experiment the user is in.
     */
    @Provides
    fun provideAnalyticsService(
        analyticsFeatureManager: AnalyticsFeatureFlags,
        app: Application,
        analyticsPreference: UserIdentity,
        abTestManager: ExperimentationAnalyticsStore,
    ): AnalyticsService {
        val appId = (analyticsFeatureManager.getFeatureKey(AnalyticsProvider.ADOBE_ANALYTICS) as? AppConfig)
            ?.appId
            ?.takeIf { analyticsFeatureManager.isEnabled(AnalyticsProvider.ADOBE_ANALYTICS) }
        val service = AdobeAnalyticsService(app, appId, analyticsPreference)
        service.start()
        if (appId != null) {
            abTestManager.fetchAllExperiments()
        }
        return service
    }
}
