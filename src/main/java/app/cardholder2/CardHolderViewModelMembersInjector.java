/*
 * Fills in an already constructed CardHolderAgreementViewModel: injectMembers sets analytics and
 * context from its two providers and then calls initialize() on it. Its static initializeViewModel
 * is also the last step of CardHolderViewModelFactory.get(), so both paths finish the same way.
 */
package app.cardholder2;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

public final class CardHolderViewModelMembersInjector implements MembersInjector<CardHolderAgreementViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private CardHolderViewModelMembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(CardHolderAgreementViewModel instance) {
    // Analytics and context are set before initialization, so initialize() can rely on both being
    // present.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    initializeViewModel(instance);
  }

  public static MembersInjector<CardHolderAgreementViewModel> create(
      Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
    return new CardHolderViewModelMembersInjector(analyticsProvider, mContextProvider);
  }

  public static void initializeViewModel(CardHolderAgreementViewModel instance) {
    instance.initialize();
  }
}
