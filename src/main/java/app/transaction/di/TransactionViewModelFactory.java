/*
 * Builds CardTransactionsViewModel from a transaction list provider, a coroutine dispatcher and a
 * SavedStateHandle, then sets analytics and context, and finally calls
 * AnalyticsViewModelInjector.initializeViewModel. Unlike the other factories here, it has a third
 * step after member injection, so the instance has both members before initialization runs.
 */
package app.transaction.di;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.main.analytics.tracker.AnalyticsTracker;
import app.contactless.payment.TransactionListProvider;
import app.session.ui.AnalyticsContextMembersInjector;

/**
 * Dagger factory for CardTransactionsViewModel. Each get() builds a new instance from the constructor
 * arguments, then sets the injected members on it.
 */
public final class TransactionViewModelFactory implements Factory<CardTransactionsViewModel> {
  private final Provider<TransactionListProvider> transactionsUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * A SavedStateHandle is fetched from this provider on every get() call, so each view model
   * receives whatever the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private TransactionViewModelFactory(
      Provider<TransactionListProvider> transactionsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.transactionsUseCaseProvider = transactionsUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public CardTransactionsViewModel get() {
    // All three constructor values are fetched before any member is set.
    CardTransactionsViewModel instance = newInstance(transactionsUseCaseProvider.get(), dispatcherProvider.get(), savedStateHandleProvider.get());
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    // Runs last, after analytics and context are set; moving it earlier would run initialization
    // on an instance whose analytics and context are not yet set.
    AnalyticsViewModelInjector.initializeViewModel(instance);
    return instance;
  }

  public static TransactionViewModelFactory create(
      Provider<TransactionListProvider> transactionsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new TransactionViewModelFactory(transactionsUseCaseProvider, dispatcherProvider, savedStateHandleProvider, analyticsProvider, mContextProvider);
  }

  /**
   * Creates the view model from constructor arguments only, with no member injection and no
   * initializeViewModel call.
   */
  public static CardTransactionsViewModel newInstance(TransactionListProvider transactionsUseCase,
      CoroutineDispatcher dispatcher, SavedStateHandle savedStateHandle) {
    return new CardTransactionsViewModel(transactionsUseCase, dispatcher, savedStateHandle);
  }
}
