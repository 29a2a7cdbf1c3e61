/*
 * Binds one shared LocationManager2 per Singleton component, built with its no-argument
 * constructor.
 */
package app.common.di

import app.legal.LocationManager2
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object SettingsModule {
    @Provides
    @Singleton
    fun provideSettings(): LocationManager2 = LocationManager2()
}
