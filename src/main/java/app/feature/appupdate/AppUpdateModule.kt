/*
 * Provides Play Core's AppUpdateManager, built from the application context, and an
 * AppUpdateHelper that wraps it; neither binding is scoped, so each injection gets a new instance.
 */
package app.feature.appupdate

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
object AppUpdateModule {
    @Provides
    fun provideAppUpdateManager(
        @ApplicationContext context: Context
    ): AppUpdateManager = AppUpdateManagerFactory.create(context)

    @Provides
    fun provideUpdateRepository(
        appUpdateManager: AppUpdateManager
    ): AppUpdateHelper = AppUpdateHelper(appUpdateManager)
}
