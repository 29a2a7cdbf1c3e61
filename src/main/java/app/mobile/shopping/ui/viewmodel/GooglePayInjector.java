/*
 * Sets analytics and context on an existing GooglePayCheckoutViewModel. It reads each provider on
 * every injectMembers call and forwards the values to AnalyticsContextMembersInjector. It does the
 * same two steps GooglePayCheckoutViewModelFactory performs after construction, for objects
 * created elsewhere.
 */
package app.mobile.shopping.ui.viewmodel;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

public final class GooglePayInjector implements MembersInjector<GooglePayCheckoutViewModel> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<Context> mContextProvider;

    private GooglePayInjector(Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
        this.analyticsProvider = analyticsProvider;
        this.mContextProvider = mContextProvider;
    }

    public static MembersInjector<GooglePayCheckoutViewModel> create(Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
        return new GooglePayInjector(analyticsProvider, mContextProvider);
    }

    /**
     * Nothing is cached: every call asks both providers again. Analytics is set before context.
     */
    @Override
    public void injectMembers(GooglePayCheckoutViewModel instance) {
        AnalyticsContextMembersInjector.setAnalytics(instance, this.analyticsProvider.get());
        AnalyticsContextMembersInjector.setContext(instance, this.mContextProvider.get());
    }
}
