/*
 * Dagger module supplying a CrashReporter built from the injected AnalyticsHelper; being unscoped,
 * each injection gets a new one.
 */
package app.network.di

import app.analytics2.AnalyticsHelper
import app.contactless.payment.CrashReporter
import dagger.Module
import dagger.Provides

@Module
object AnalyticsModule {

    @Provides
    fun provideAnalyticsTracker(
        analyticsHelper: AnalyticsHelper
    ): CrashReporter {
        return CrashReporter(analyticsHelper)
    }
}
