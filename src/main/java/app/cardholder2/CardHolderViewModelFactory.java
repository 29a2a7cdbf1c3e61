/*
 * Builds a CardHolderAgreementViewModel for dependency injection: each get() call constructs a new
 * view model from the saved state handle, then sets its analytics and context, and then runs its
 * initialization step. The three providers are held from creation and read anew on each get(), so
 * each instance receives whatever its providers return at that moment.
 */
package app.cardholder2;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

public final class CardHolderViewModelFactory implements Factory<CardHolderAgreementViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private CardHolderViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public CardHolderAgreementViewModel get() {
    // Only the saved state handle goes through the constructor; analytics and context are set on
    // the instance afterwards.
    CardHolderAgreementViewModel instance = newInstance(savedStateHandleProvider.get());
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    // Initialization comes last, so initialize() runs with analytics and context already set on
    // the instance.
    CardHolderViewModelMembersInjector.initializeViewModel(instance);
    return instance;
  }

  public static CardHolderViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
    return new CardHolderViewModelFactory(savedStateHandleProvider, analyticsProvider, mContextProvider);
  }

  /**
   * Constructs only; it neither sets analytics and context nor calls initialize().
   */
  public static CardHolderAgreementViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new CardHolderAgreementViewModel(savedStateHandle);
  }
}
