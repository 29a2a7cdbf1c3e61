/*
 * Builds a new SavedStateViewModel on each get call. It passes a SavedStateHandle to the
 * constructor, then sets the analytics and context members through
 * AnalyticsContextMembersInjector. Unlike TransactionsViewModelFactory, it runs no initialize step
 * afterwards.
 */
package app.transaction.di;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

public final class SavedStateViewModelFactory implements Factory<SavedStateViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private SavedStateViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public SavedStateViewModel get() {
    // Constructor injection comes first, because the member setters need an existing instance.
    SavedStateViewModel instance = newInstance(savedStateHandleProvider.get());
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    return instance;
  }

  /**
   * create only stores the providers, so no dependency is resolved until get is called.
   */
  public static SavedStateViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new SavedStateViewModelFactory(savedStateHandleProvider, analyticsProvider, mContextProvider);
  }

  /**
   * This only constructs the object. A caller that uses newInstance directly gets an instance
   * whose analytics and context are still unset.
   */
  public static SavedStateViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new SavedStateViewModel(savedStateHandle);
  }
}
