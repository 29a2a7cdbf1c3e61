/*
 * Fills the analytics and context fields of a MoreOptionsViewModel by calling the static setters
 * of AnalyticsContextMembersInjector, so those field writes are all done by that class. A caller
 * gets an instance from create, then calls injectMembers for each object to fill.
 */
package app.cards.di3;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

// Injects the fields that MoreOptionsViewModel inherits from RiskViewModel.
public final class ActivityAnalyticsMembersInjector implements MembersInjector<MoreOptionsViewModel> {
    private final Provider<Analytics> analyticsProvider;

    private final Provider<Context> mContextProvider;

    /**
     * Private, so instances come only from create.
     */
    private ActivityAnalyticsMembersInjector(Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
        this.analyticsProvider = analyticsProvider;
        this.mContextProvider = mContextProvider;
    }

    public static MembersInjector<MoreOptionsViewModel> create(
            Provider<Analytics> analyticsProvider,
            Provider<Context> mContextProvider) {

        return new ActivityAnalyticsMembersInjector(analyticsProvider, mContextProvider);
    }

    @Override
    public void injectMembers(MoreOptionsViewModel instance) {
        // Each provider is read here, on every injection, not when the injector is built.
        // Analytics is set before context.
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
