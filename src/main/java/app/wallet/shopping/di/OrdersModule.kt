/*
 * Wires the order history feature for Dagger. A singleton OrdersRepository built over
 * GiftOrderRepository, analytics and the IO dispatcher feeds a singleton OrderHistoryViewModel.
 * That view model is bound as the library's OrderHistoryRepository type. The view model also takes
 * status and error mappers that report through AnalyticsHelper, plus an experimentation store. The
 * mappers and the page size provider are unscoped, so each injection gets a new instance.
 */
package app.wallet.shopping.di

import app.analytics2.AnalyticsHelper
import app.common.di.IoDispatcher
import app.core.usecase.ExperimentationAnalyticsStore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import app.modules.shopping.data.GiftOrderRepository
import app.modules.shopping.data.OrdersRepository
import app.modules.shopping.data.OrderHistoryRepository as OrdersRepositoryImpl
import seldeNo.qq5nN2.aTysu4.orderhistory.OrderHistoryRepository
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.OrderErrorMapper
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.OrderStatusMapper
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.PageSizeCalculator
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.PageSizeProvider
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.OrderSummaryMapper
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.AnalyticsOrderErrorMapper as DefaultOrderErrorMapper
import seldeNo.qq5nN2.aTysu4.orderhistory.OrderHistoryViewModel

@Module
object OrdersModule {

    /**
     * Unscoped, so every request for PageSizeProvider builds a fresh PageSizeCalculator.
     */
    @Provides
    fun provideDefaultCallback(): PageSizeProvider {
        return PageSizeCalculator()
    }

    @Provides
    fun provideOrderHistoryErrorUseCase(analyticsHelper: AnalyticsHelper): OrderErrorMapper {
        return DefaultOrderErrorMapper(
            analyticsHelper,
        )
    }

    @Provides
    fun provideOrderHistoryStatusUseCase(analyticsHelper: AnalyticsHelper): OrderStatusMapper {
        return OrderSummaryMapper(analytics = analyticsHelper)
    }

    /**
     * Singleton scope gives every injection site the same view model instance, and its
     * OrdersRepository argument comes from provideOrdersRepository below.
     */
    @Provides
    @Singleton
    fun provideOrderHistoryPresenter(
        orderHistoryRepository: OrdersRepository,
        orderHistoryStatusUseCase: OrderStatusMapper,
        orderHistoryErrorUseCase: OrderErrorMapper,
        abTestManager: ExperimentationAnalyticsStore
    ): OrderHistoryRepository {
        return OrderHistoryViewModel(
            orderHistoryStatusUseCase = orderHistoryStatusUseCase,
            orderHistoryErrorUseCase = orderHistoryErrorUseCase,
            orderHistoryRepository = orderHistoryRepository,
            abTestManager = abTestManager
        )
    }

    @Provides
    @Singleton
    fun provideOrdersRepository(
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        shoppingOrdersHistoryRemoteService: GiftOrderRepository,
        analytics: AnalyticsHelper
    ): OrdersRepository {
        // The constructor is called positionally as service, analytics, dispatcher, so this order
        // must match its parameters.
        return OrdersRepositoryImpl(
            shoppingOrdersHistoryRemoteService,
            analytics, ioDispatcher
        )
    }

}
