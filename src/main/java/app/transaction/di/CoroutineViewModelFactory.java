/*
 * Dagger factory for TransactionsDispatcherHolder. get() builds the holder from a coroutine
 * dispatcher, then sets the analytics tracker and context on it, returning a new instance on each
 * call.
 */
package app.transaction.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.main.analytics.tracker.AnalyticsTracker;
import app.session.ui.AnalyticsContextMembersInjector;

public final class CoroutineViewModelFactory implements Factory<TransactionsDispatcherHolder> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private CoroutineViewModelFactory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public TransactionsDispatcherHolder get() {
    // Only the dispatcher is a constructor argument; analytics and context are set afterwards,
    // matching ViewModelMembersInjector.
    TransactionsDispatcherHolder instance = newInstance(coroutineDispatcherProvider.get());
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    return instance;
  }

  /**
   * The only way to build the factory, since the constructor is private; the providers are stored
   * and resolved later in get().
   */
  public static CoroutineViewModelFactory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new CoroutineViewModelFactory(coroutineDispatcherProvider, analyticsProvider, mContextProvider);
  }

  /**
   * Constructs the holder without the analytics and context members, which stay unset unless a
   * caller injects them.
   */
  public static TransactionsDispatcherHolder newInstance(
      CoroutineDispatcher coroutineDispatcher) {
    return new TransactionsDispatcherHolder(coroutineDispatcher);
  }
}
