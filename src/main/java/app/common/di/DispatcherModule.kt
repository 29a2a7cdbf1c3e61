/*
 * Supplies coroutine dispatchers to Dagger: qualifiers select IO, Main or Default, and an
 * unqualified CoroutineDispatcher request receives Main.immediate.
 */
package app.common.di

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
object DispatcherModule {
    @Provides
    @IoDispatcher
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @MainDispatcher
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @Provides
    @DefaultDispatcher
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    /**
     * Main.immediate runs work at once, without re-dispatching, when the caller is already on the
     * main thread.
     */
    @Provides
    fun provideImmediateDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate
}
