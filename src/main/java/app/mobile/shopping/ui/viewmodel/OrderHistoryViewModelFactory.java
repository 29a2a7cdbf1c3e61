/*
 * Builds OrderHistoryViewModel objects from an OrderHistoryRepository. After construction it sets
 * analytics and context through AnalyticsContextMembersInjector. create stores the three
 * providers, and every get reads all three. newInstance builds the object without the member
 * injection.
 */
package app.mobile.shopping.ui.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import seldeNo.qq5nN2.aTysu4.orderhistory.OrderHistoryRepository;
import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

public final class OrderHistoryViewModelFactory implements Factory<OrderHistoryViewModel> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<Context> mContextProvider;
    private final Provider<OrderHistoryRepository> orderHistoryInteractorProvider;

    /**
     * The repository provider is stored as orderHistoryInteractorProvider. Only the name differs;
     * it is the sole constructor dependency.
     */
    private OrderHistoryViewModelFactory(Provider<OrderHistoryRepository> orderHistoryInteractorProvider, Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
        this.orderHistoryInteractorProvider = orderHistoryInteractorProvider;
        this.analyticsProvider = analyticsProvider;
        this.mContextProvider = mContextProvider;
    }

    public static OrderHistoryViewModelFactory create(Provider<OrderHistoryRepository> orderHistoryInteractorProvider, Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
        return new OrderHistoryViewModelFactory(orderHistoryInteractorProvider, analyticsProvider, mContextProvider);
    }

    /**
     * The result has no analytics or context until OrderHistoryMembersInjector, or a similar step,
     * sets them.
     */
    public static OrderHistoryViewModel newInstance(OrderHistoryRepository orderHistoryInteractor) {
        return new OrderHistoryViewModel(orderHistoryInteractor);
    }

    @Override
    public OrderHistoryViewModel get() {
        // A fresh repository lookup and a new view model on every get call.
        OrderHistoryViewModel instance = newInstance(this.orderHistoryInteractorProvider.get());
        // The setters run after the constructor returns, so the constructor cannot use analytics
        // or context.
        AnalyticsContextMembersInjector.setAnalytics(instance, this.analyticsProvider.get());
        AnalyticsContextMembersInjector.setContext(instance, this.mContextProvider.get());
        return instance;
    }
}
