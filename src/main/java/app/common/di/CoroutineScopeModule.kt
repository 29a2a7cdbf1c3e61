package app.common.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
object CoroutineScopeModule {
    /**
     * The application-wide scope. A failing child does not cancel the others, so one failed
     * background job leaves the rest running.
     */
    @Provides
    @Singleton
    @ApplicationScope
    fun provideCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** A scope on the given (default) dispatcher, with the same supervisor behaviour. */
    @Provides
    @Singleton
    fun provideDefaultScope(@DefaultDispatcher defaultDispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + defaultDispatcher)
}
