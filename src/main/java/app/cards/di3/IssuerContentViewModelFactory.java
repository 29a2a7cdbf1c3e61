/*
 * Provides MoreOptionsViewModel instances. get resolves a SavedStateHandle, a
 * GetIssuerContentByBinUseCase and a CoroutineDispatcher for the constructor, then sets an
 * analytics reporter and a Context on the new object through InjectionHelper. Each get call builds
 * a new view model; the factory keeps only the five providers it was created with.
 */
package app.cards.di3;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.core.analytics.reporting.AnalyticsReporter;
import app.core.common.usecase.GetIssuerContentByBinUseCase;
import app.core.base.InjectionHelper;

public final class IssuerContentViewModelFactory implements Factory<MoreOptionsViewModel> {
    private final Provider<AnalyticsReporter> analyticsProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<GetIssuerContentByBinUseCase> getIssuerContentByBinUseCaseProvider;
    private final Provider<Context> mContextProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    /**
     * The parameter order is savedStateHandle, use case, dispatcher, analytics, context, and
     * create forwards them unchanged, so callers must match this order.
     */
    private IssuerContentViewModelFactory(Provider<SavedStateHandle> provider, Provider<GetIssuerContentByBinUseCase> provider2, Provider<CoroutineDispatcher> provider3, Provider<AnalyticsReporter> provider4, Provider<Context> provider5) {
        this.savedStateHandleProvider = provider;
        this.getIssuerContentByBinUseCaseProvider = provider2;
        this.dispatcherProvider = provider3;
        this.analyticsProvider = provider4;
        this.mContextProvider = provider5;
    }

    public static IssuerContentViewModelFactory create(Provider<SavedStateHandle> provider, Provider<GetIssuerContentByBinUseCase> provider2, Provider<CoroutineDispatcher> provider3, Provider<AnalyticsReporter> provider4, Provider<Context> provider5) {
        return new IssuerContentViewModelFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * This takes only the three constructor values; the analytics reporter and Context are not set
     * here and are added only by get.
     */
    public static MoreOptionsViewModel newInstance(SavedStateHandle savedStateHandle, GetIssuerContentByBinUseCase getIssuerContentByBinUseCase, CoroutineDispatcher coroutineDispatcher) {
        return new MoreOptionsViewModel(savedStateHandle, getIssuerContentByBinUseCase, coroutineDispatcher);
    }

    @Override
    public MoreOptionsViewModel get() {
        // Construction comes first because both InjectionHelper calls act on the returned
        // instance.
        MoreOptionsViewModel instance = newInstance(this.savedStateHandleProvider.get(), this.getIssuerContentByBinUseCaseProvider.get(), this.dispatcherProvider.get());
        InjectionHelper.setAnalytics(instance, this.analyticsProvider.get());
        InjectionHelper.setContext(instance, this.mContextProvider.get());
        return instance;
    }
}
