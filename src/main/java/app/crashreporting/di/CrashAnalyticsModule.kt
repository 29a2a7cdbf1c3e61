/*
 * Supplies app-wide singleton crash-reporting services through Dagger. Firebase and New Relic
 * services are each provided under a name, and the manager provider asks for both by those names,
 * so the two names must match. The manager provider registers the services before returning the
 * manager. An install-referrer client is also supplied from the application context.
 */
package app.crashreporting.di

import android.content.Context
import app.analytics2.AnalyticsFeatureFlags
import app.analytics2.AnalyticsProvider
import app.analytics2.CrashAnalyticsService
import app.config.AppConfig
import app.analytics.firebase.FirebaseCrashAnalyticsService
import app.newrelic.NewRelicInitializer
import com.android.installreferrer.api.InstallReferrerClient
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton
import app.text.ObfuscatedStrings

@Module
object CrashAnalyticsModule {

    // Firebase
    @Provides
    @Singleton
    @Named("firebaseCrash")
    fun provideFirebaseCrashService(
        @ApplicationContext context: Context
    ): CrashAnalyticsService {
        // The application context is used so that this singleton outlives no single activity.
        return FirebaseCrashAnalyticsService(context)
    }

    // CrashAnalyticsManager
    @Provides
    @Singleton
    fun provideCrashAnalyticsManager(
        @Named("firebaseCrash") firebaseCrashAnalyticsService: CrashAnalyticsService,
        @Named("newRelicCrash") newRelicCrashAnalyticsService: CrashAnalyticsService
    ): AnalyticsFeatureFlags {
        // Four providers are enabled; only Adobe gets an AppConfig, built from a decoded string.
        val crashAnalyticsManager: AnalyticsFeatureFlags =
            AnalyticsFeatureFlags.Companion.builder()
                .enable(AnalyticsProvider.FIREBASE_ANALYTICS)
                .enable(AnalyticsProvider.NEWRELIC)
                .enable(AnalyticsProvider.FIREBASE_CRASHLYTICS)
                .enable(AnalyticsProvider.ADOBE_ANALYTICS, AppConfig(ObfuscatedStrings.decode("qaGV")))
                .prefixString(ObfuscatedStrings.decode("qaG6"))
                .build()

        // This runs before return, so injected consumers receive a manager that already holds both
        // services, Firebase first.
        crashAnalyticsManager.initCrashAnalyticsServices(
            listOf(
                firebaseCrashAnalyticsService,
                newRelicCrashAnalyticsService
            )
        )

        return crashAnalyticsManager
    }

    @Provides
    @Singleton
    @Named("newRelicCrash")
    fun provideNewRelicCrashService(
        @ApplicationContext context: Context
    ): CrashAnalyticsService {
        // NewRelicInitializer is exposed as a CrashAnalyticsService.
        return NewRelicInitializer(context, ObfuscatedStrings.decode("qaGE"))
    }

    @Provides
    @Singleton
    fun provideInstallReferrerClient(@ApplicationContext context: Context): InstallReferrerClient {
        // Building does not connect; callers still start the connection.
        val client = InstallReferrerClient.newBuilder(context).build()
        return client
    }
}
