/*
 * Builds a RiskViewModel with its no-argument constructor, then sets its analytics and context
 * fields through AnalyticsContextMembersInjector's setters. create stores the two providers. Each
 * get call makes a new instance and draws fresh values from both providers.
 */
package app.session.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;

public final class BaseFragmentFactory implements Factory<RiskViewModel> {

    private final Provider<Analytics> analyticsProvider;

    private final Provider<Context> mContextProvider;

    private BaseFragmentFactory(Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
        this.analyticsProvider = analyticsProvider;
        this.mContextProvider = mContextProvider;
    }

    public static BaseFragmentFactory create(Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
        return new BaseFragmentFactory(analyticsProvider, mContextProvider);
    }

    /**
     * Sets neither field. Only get fills them.
     */
    public static RiskViewModel newInstance() {
        return new RiskViewModel();
    }

    @Override
    public RiskViewModel get() {
        RiskViewModel instance = newInstance();

        // Uses the same order as the members injector: analytics first, then context.
        AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
        AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());

        return instance;
    }
}
