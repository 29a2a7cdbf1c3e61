/*
 * Sets analytics and context on an existing OrderHistoryViewModel. It reads both providers on each
 * injectMembers call and hands the values to AnalyticsContextMembersInjector. These are the same
 * steps OrderHistoryViewModelFactory performs after construction.
 */
package app.mobile.shopping.ui.viewmodel;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

public final class OrderHistoryMembersInjector implements MembersInjector<OrderHistoryViewModel> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<Context> mContextProvider;

    private OrderHistoryMembersInjector(Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
        this.analyticsProvider = analyticsProvider;
        this.mContextProvider = mContextProvider;
    }

    public static MembersInjector<OrderHistoryViewModel> create(Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
        return new OrderHistoryMembersInjector(analyticsProvider, mContextProvider);
    }

    /**
     * The instance passes straight to the setters without a null check. Analytics is applied
     * first, then context.
     */
    @Override
    public void injectMembers(OrderHistoryViewModel instance) {
        AnalyticsContextMembersInjector.setAnalytics(instance, this.analyticsProvider.get());
        AnalyticsContextMembersInjector.setContext(instance, this.mContextProvider.get());
    }
}
