/*
 * Provides AddCardCompleteViewModel instances built from a Play Core ReviewManager and a
 * CoroutineDispatcher, then given an analytics reporter and a Context through InjectionHelper.
 * Each get call creates a fresh view model from the four stored providers, and nothing is cached
 * between calls.
 */
package app.cards.di3;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.core.analytics.reporting.AnalyticsReporter;
import app.core.base.InjectionHelper;

public final class ReviewViewModelFactory implements Factory<AddCardCompleteViewModel> {
    private final Provider<AnalyticsReporter> analyticsProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<Context> mContextProvider;
    private final Provider<ReviewManager> reviewManagerProvider;

    /**
     * The order is review manager, dispatcher, analytics, context; create forwards the arguments
     * in exactly this order.
     */
    private ReviewViewModelFactory(Provider<ReviewManager> provider, Provider<CoroutineDispatcher> provider2, Provider<AnalyticsReporter> provider3, Provider<Context> provider4) {
        this.reviewManagerProvider = provider;
        this.dispatcherProvider = provider2;
        this.analyticsProvider = provider3;
        this.mContextProvider = provider4;
    }

    public static ReviewViewModelFactory create(Provider<ReviewManager> provider, Provider<CoroutineDispatcher> provider2, Provider<AnalyticsReporter> provider3, Provider<Context> provider4) {
        return new ReviewViewModelFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Only the two constructor values are used, so an instance made here skips the analytics and
     * context setters that get applies.
     */
    public static AddCardCompleteViewModel newInstance(ReviewManager reviewManager, CoroutineDispatcher coroutineDispatcher) {
        return new AddCardCompleteViewModel(reviewManager, coroutineDispatcher);
    }

    @Override
    public AddCardCompleteViewModel get() {
        // The instance must exist before the two InjectionHelper calls can set values on it.
        AddCardCompleteViewModel instance = newInstance(this.reviewManagerProvider.get(), this.dispatcherProvider.get());
        InjectionHelper.setAnalytics(instance, this.analyticsProvider.get());
        InjectionHelper.setContext(instance, this.mContextProvider.get());
        return instance;
    }
}
