/*
 * Supplies AddCardDefaults objects to Dagger by calling the no-argument constructor and then
 * setting analytics and context through AnalyticsContextMembersInjector.
 */
package app.cards.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

public final class AnalyticsDefaultFactory implements Factory<AddCardDefaults> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<Context> mContextProvider;

    private AnalyticsDefaultFactory(Provider<Analytics> analyticsProvider, Provider<Context> contextProvider) {
        this.analyticsProvider = analyticsProvider;
        this.mContextProvider = contextProvider;
    }

    public static AnalyticsDefaultFactory create(Provider<Analytics> analyticsProvider, Provider<Context> contextProvider) {
        return new AnalyticsDefaultFactory(analyticsProvider, contextProvider);
    }

    /**
     * Constructs only, without setting analytics or context.
     */
    public static AddCardDefaults newInstance() {
        return new AddCardDefaults();
    }

    @Override
    public AddCardDefaults get() {
        // Each get builds a new AddCardDefaults and reads one analytics value and one context
        // value from the providers for it.
        AddCardDefaults instance = newInstance();
        AnalyticsContextMembersInjector.setAnalytics(instance, this.analyticsProvider.get());
        AnalyticsContextMembersInjector.setContext(instance, this.mContextProvider.get());
        return instance;
    }
}
