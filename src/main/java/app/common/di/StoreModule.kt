/*
 * Binds one shared PermissionHelper per Singleton component, built with its no-argument
 * constructor.
 */
package app.common.di

import app.legal.PermissionHelper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object StoreModule {
    @Provides
    @Singleton
    fun provideStore(): PermissionHelper = PermissionHelper()
}
