/*
 * Registers the A/B-test graph with Dagger by binding each experiment interface to one
 * implementation as a singleton, and provides a TargetOfferFetcher. That fetcher takes the
 * IO-qualified dispatcher and the JsonSerializer bound here, so it uses the ConfigHolder
 * singleton. ABTestManager is only an import alias for ExperimentationStore.
 */
package app.core.di

import app.common.di.IoDispatcher
import app.core.remote.AdobeTargetRepository
import app.core.remote.ConfigHolder
import app.core.remote.ExperimentRepository
import app.core.remote.JsonSerializer
import app.core.remote.TargetOfferFetcher
import app.core.usecase.ExperimentationStore as ABTestManager
import app.core.usecase.ComponentPropertiesMapper
import app.core.usecase.ExperimentAnalyticsMapper
import app.core.usecase.ExperimentAnalyticsMapperImpl
import app.core.usecase.ExperimentationAnalyticsStore
import app.core.usecase.GetScreenComponentABTestImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module
abstract class ABTestModule {

    @Binds
    @Singleton
    internal abstract fun bindMapAdobeExpToCJAUseCase(
        impl: ExperimentAnalyticsMapperImpl
    ): ExperimentAnalyticsMapper

    @Binds
    @Singleton
    abstract fun bindABTestRepository(
        impl: AdobeTargetRepository
    ): ExperimentRepository

    /**
     * Through the alias, this binds ExperimentationAnalyticsStore to the ExperimentationStore
     * type.
     */
    @Binds
    @Singleton
    abstract fun bindABTestManager(
        impl: ExperimentationAnalyticsStore
    ): ABTestManager

    @Binds
    @Singleton
    abstract fun bindJsonSerializer(
        impl: ConfigHolder
    ): JsonSerializer

    @Binds
    @Singleton
    abstract fun bindGetScreenComponentABTest(
        impl: GetScreenComponentABTestImpl
    ): ComponentPropertiesMapper

    companion object {

        @Provides
        @Singleton
        fun provideExperimentService(
            @IoDispatcher coroutineDispatcher: CoroutineDispatcher,
            jsonSerializer: JsonSerializer
        ) = TargetOfferFetcher(
            coroutineDispatcher = coroutineDispatcher,
            jsonSerializer = jsonSerializer
        )
    }
}
