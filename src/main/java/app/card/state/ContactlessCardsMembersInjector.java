/*
 * Fills the analytics and context members of an existing TapToPayViewModel. Each injectMembers
 * call reads a value from each provider and hands it to AnalyticsContextMembersInjector's setters,
 * analytics first and then context.
 */
package app.card.state;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

/**
 * Injects analytics and context into TapToPayViewModel.
 */
public final class ContactlessCardsMembersInjector
        implements MembersInjector<TapToPayViewModel> {
    private final Provider<Analytics> analyticsProvider;

    private final Provider<Context> mContextProvider;

    private ContactlessCardsMembersInjector(
            Provider<Analytics> analyticsProvider,
            Provider<Context> mContextProvider) {
        this.analyticsProvider = analyticsProvider;
        this.mContextProvider = mContextProvider;
    }

    /**
     * The only way to build the injector, since the constructor is private; the providers are
     * stored as given and not read until injectMembers runs.
     */
    public static MembersInjector<TapToPayViewModel> create(
            Provider<Analytics> analyticsProvider,
            Provider<Context> mContextProvider) {
        return new ContactlessCardsMembersInjector(analyticsProvider, mContextProvider);
    }

    @Override
    public void injectMembers(TapToPayViewModel instance) {
        AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
        AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    }
}
