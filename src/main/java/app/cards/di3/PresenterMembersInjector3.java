/*
 * Injects members into a BaseCardViewModel and also hosts the four static setters reused by
 * CardsPresenterFactory and the other presenter injectors here. injectMembers first sets analytics
 * and context through AnalyticsContextMembersInjector, then assigns the card payload use case,
 * wallet manager, preference repository and login data source. The setters write fields on the
 * instance directly, so those fields must stay reachable from this package; making any of them
 * private would break every caller of these setters.
 */
package app.cards.di3;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.card.flow.BindCardPayloadUseCase;
import app.contactless.payment.LoginDataSource;
import app.session.ui.AnalyticsContextMembersInjector;
import app.wallet2.WalletManager;
import com.app.preferences.SharedPreferenceRepository;

public final class PresenterMembersInjector3 implements MembersInjector<BaseCardViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<BindCardPayloadUseCase> cardPayloadUseCaseProvider;

  private final Provider<WalletManager> walletsUseCaseProvider;

  private final Provider<SharedPreferenceRepository> preferenceRepositoryProvider;

  private final Provider<LoginDataSource> loginUseCaseProvider;

  private PresenterMembersInjector3(Provider<Analytics> analyticsProvider,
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
   * Calls its own setters rather than assigning inline, keeping one write site per field.
   */
  @Override
  public void injectMembers(BaseCardViewModel instance) {
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    // Each provider is asked exactly once per injection, so a provider that returns a new object
    // each time gives every injected view model its own copy.
    setCardPayloadUseCase(instance, cardPayloadUseCaseProvider.get());
    setWalletsUseCase(instance, walletsUseCaseProvider.get());
    setPreferenceRepository(instance, preferenceRepositoryProvider.get());
    setLoginUseCase(instance, loginUseCaseProvider.get());
  }

  public static MembersInjector<BaseCardViewModel> create(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider,
      Provider<BindCardPayloadUseCase> cardPayloadUseCaseProvider,
      Provider<WalletManager> walletsUseCaseProvider,
      Provider<SharedPreferenceRepository> preferenceRepositoryProvider,
      Provider<LoginDataSource> loginUseCaseProvider) {
    return new PresenterMembersInjector3(analyticsProvider, mContextProvider, cardPayloadUseCaseProvider, walletsUseCaseProvider, preferenceRepositoryProvider, loginUseCaseProvider);
  }

  /**
   * A plain field write with no checks: whatever the provider returned, null included, is stored
   * as is.
   */
  public static void setCardPayloadUseCase(BaseCardViewModel instance,
      BindCardPayloadUseCase cardPayloadUseCase) {
    instance.cardPayloadUseCase = cardPayloadUseCase;
  }

  public static void setWalletsUseCase(BaseCardViewModel instance,
      WalletManager walletsUseCase) {
    instance.walletsUseCase = walletsUseCase;
  }

  public static void setPreferenceRepository(BaseCardViewModel instance,
      SharedPreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  /**
   * Same pattern as the setters above; callers pass a subclass instance where needed, as
   * PresenterMembersInjector1 does.
   */
  public static void setLoginUseCase(BaseCardViewModel instance, LoginDataSource loginUseCase) {
    instance.loginUseCase = loginUseCase;
  }
}
