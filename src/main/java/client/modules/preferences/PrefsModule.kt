/*
 * Provides a chain of singletons: the preferences file, then the PreferenceHelper over it, then
 * the SharedPreferenceRepository over that helper. Each is built once, so every user of the
 * repository shares the same file.
 */
package client.modules.preferences

import android.content.Context
import android.content.SharedPreferences
import com.app.preferences.SharedPreferenceRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

/** Provides the app's preferences file, its helper and the repository over it. */
@Module
class PrefsModule {

    /**
     * The name packageName + "_preferences" in private mode is the file that the platform's
     * default preferences use, so values written by either reach the same store.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideSharedPreferencesHelper(sharedPreferences: SharedPreferences): PreferenceHelper =
        PreferenceHelper(sharedPreferences)

    @Provides
    @Singleton
    fun providePreferenceManager(sharedPreferenceHelper: PreferenceHelper): SharedPreferenceRepository =
        SharedPreferenceRepository(sharedPreferenceHelper)
}
