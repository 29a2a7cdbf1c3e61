/*
 * Writes an Analytics and a Context into the analytics and mContext fields of a RiskViewModel. The
 * static setters assign the fields directly and are also used by ActivityAnalyticsMembersInjector
 * and BaseFragmentFactory. injectMembers takes one value from each provider, analytics first, then
 * context.
 */
package app.session.ui;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;

public final class AnalyticsContextMembersInjector implements MembersInjector<RiskViewModel> {

    private final Provider<Analytics> analyticsProvider;

    private final Provider<Context> mContextProvider;

    private AnalyticsContextMembersInjector(Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
        this.analyticsProvider = analyticsProvider;
        this.mContextProvider = mContextProvider;
    }

    public static MembersInjector<RiskViewModel> create(Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
        return new AnalyticsContextMembersInjector(analyticsProvider, mContextProvider);
    }

    /**
     * A plain field assignment, so whatever is passed, null included, is stored as is.
     */
    public static void setContext(RiskViewModel instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static void setAnalytics(RiskViewModel instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    /**
     * The providers are read on each call, so every injected instance gets what they return at
     * that moment.
     */
    @Override
    public void injectMembers(RiskViewModel instance) {
        AnalyticsContextMembersInjector.setAnalytics(
                instance,
                analyticsProvider.get()
        );
        AnalyticsContextMembersInjector.setContext(
                instance,
                mContextProvider.get()
        );
    }
}
