/*
 * Dagger module that builds a new FilterTabMapper on the application context for each injection,
 * because its provider is unscoped.
 */
package app.main.di

import android.content.Context
import app.main.FilterTabMapper
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
object StorageModule {
    @Provides
    fun provideStorage(@ApplicationContext context: Context): FilterTabMapper {
        return FilterTabMapper(context)
    }
}
