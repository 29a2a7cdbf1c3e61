/*
 * Completes an existing CardListViewModel by setting six members. Analytics and context go through
 * AnalyticsContextMembersInjector; the card payload use case, wallet manager, preference
 * repository and login data source go through the static setters of PresenterMembersInjector3.
 * Those setters take a BaseCardViewModel, so this only compiles while CardListViewModel stays
 * assignable to that type. The injector holds nothing but its six providers and asks each of them
 * for one value per injection.
 */
package app.cards.di3;

import com.app.cards.main.viewmodel.CardListViewModel;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.card.flow.BindCardPayloadUseCase;
import app.contactless.payment.LoginDataSource;
import app.session.ui.AnalyticsContextMembersInjector;
import app.wallet2.WalletManager;
import com.app.preferences.SharedPreferenceRepository;

public final class PresenterMembersInjector1 implements MembersInjector<CardListViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<BindCardPayloadUseCase> cardPayloadUseCaseProvider;

  private final Provider<WalletManager> walletsUseCaseProvider;

  private final Provider<SharedPreferenceRepository> preferenceRepositoryProvider;

  private final Provider<LoginDataSource> loginUseCaseProvider;

  private PresenterMembersInjector1(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider,
      Provider<BindCardPayloadUseCase> cardPayloadUseCaseProvider,
      Provider<WalletManager> walletsUseCaseProvider,
      Provider<SharedPreferenceRepository> preferenceRepositoryProvider,
      Provider<LoginDataSource> loginUseCaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
    this.cardPayloadUseCaseProvider = cardPayloadUseCaseProvider;
    this.walletsUseCaseProvider = walletsUseCaseProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  /**
   * The setter order matches PresenterMembersInjector3.injectMembers and
   * CardsPresenterFactory.get. Keep it the same in all three if any of them changes.
   */
  @Override
  public void injectMembers(CardListViewModel instance) {
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    // Goes through the shared setters instead of assigning fields directly, so the field writes
    // for these four members exist only in PresenterMembersInjector3.
    PresenterMembersInjector3.setCardPayloadUseCase(instance, cardPayloadUseCaseProvider.get());
    PresenterMembersInjector3.setWalletsUseCase(instance, walletsUseCaseProvider.get());
    PresenterMembersInjector3.setPreferenceRepository(instance, preferenceRepositoryProvider.get());
    PresenterMembersInjector3.setLoginUseCase(instance, loginUseCaseProvider.get());
  }

  /**
   * Returns a new injector on every call and caches nothing, unlike BooleanProvider.create, which
   * hands back one shared instance.
   */
  public static MembersInjector<CardListViewModel> create(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider,
      Provider<BindCardPayloadUseCase> cardPayloadUseCaseProvider,
      Provider<WalletManager> walletsUseCaseProvider,
      Provider<SharedPreferenceRepository> preferenceRepositoryProvider,
      Provider<LoginDataSource> loginUseCaseProvider) {
    return new PresenterMembersInjector1(analyticsProvider, mContextProvider, cardPayloadUseCaseProvider, walletsUseCaseProvider, preferenceRepositoryProvider, loginUseCaseProvider);
  }
}
