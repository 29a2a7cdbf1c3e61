/*
 * Builds a BaseCardViewModel in two phases. First newInstance runs the constructor with a context,
 * a dispatcher and an event logger. Then six members are set on the new object: analytics and
 * context through AnalyticsContextMembersInjector, and the card payload use case, wallet manager,
 * preference repository and login data source through the static setters of
 * PresenterMembersInjector3. That is the same member sequence
 * PresenterMembersInjector3.injectMembers follows. Two separate Context providers are kept, one
 * for the constructor argument and one for the injected member, so they may hand out different
 * instances.
 */
package app.cards.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.app.analytics.tracking.Analytics;
import app.card.flow.BindCardPayloadUseCase;
import app.contactless.payment.LoginDataSource;
import app.analytics.event.EventLogger;
import app.session.ui.AnalyticsContextMembersInjector;
import app.wallet2.WalletManager;
import com.app.preferences.SharedPreferenceRepository;

public final class CardsPresenterFactory implements Factory<BaseCardViewModel> {
  /**
   * Feeds only the constructor's context argument; mContextProvider below feeds the injected
   * context member.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<EventLogger> logCardsAnalyticsUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<BindCardPayloadUseCase> cardPayloadUseCaseProvider;

  private final Provider<WalletManager> walletsUseCaseProvider;

  private final Provider<SharedPreferenceRepository> preferenceRepositoryProvider;

  private final Provider<LoginDataSource> loginUseCaseProvider;

  private CardsPresenterFactory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<EventLogger> logCardsAnalyticsUseCaseProvider, Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider,
      Provider<BindCardPayloadUseCase> cardPayloadUseCaseProvider,
      Provider<WalletManager> walletsUseCaseProvider,
      Provider<SharedPreferenceRepository> preferenceRepositoryProvider,
      Provider<LoginDataSource> loginUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.logCardsAnalyticsUseCaseProvider = logCardsAnalyticsUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
    this.cardPayloadUseCaseProvider = cardPayloadUseCaseProvider;
    this.walletsUseCaseProvider = walletsUseCaseProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  /**
   * Each call builds a new view model and calls get on all nine providers exactly once: three for
   * the constructor and six for the members.
   */
  @Override
  public BaseCardViewModel get() {
    BaseCardViewModel instance = newInstance(contextProvider.get(), dispatcherProvider.get(), logCardsAnalyticsUseCaseProvider.get());
    // Members are set only after the constructor returns, so the constructor body cannot rely on
    // any of these six values.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    PresenterMembersInjector3.setCardPayloadUseCase(instance, cardPayloadUseCaseProvider.get());
    PresenterMembersInjector3.setWalletsUseCase(instance, walletsUseCaseProvider.get());
    PresenterMembersInjector3.setPreferenceRepository(instance, preferenceRepositoryProvider.get());
    PresenterMembersInjector3.setLoginUseCase(instance, loginUseCaseProvider.get());
    return instance;
  }

  /**
   * Arguments are passed to the constructor in the same positions. Swapping the two Context
   * providers would still compile, because both have the same type, but the constructor and the
   * member would then get each other's context.
   */
  public static CardsPresenterFactory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<EventLogger> logCardsAnalyticsUseCaseProvider, Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider,
      Provider<BindCardPayloadUseCase> cardPayloadUseCaseProvider,
      Provider<WalletManager> walletsUseCaseProvider,
      Provider<SharedPreferenceRepository> preferenceRepositoryProvider,
      Provider<LoginDataSource> loginUseCaseProvider) {
    return new CardsPresenterFactory(contextProvider, dispatcherProvider, logCardsAnalyticsUseCaseProvider, analyticsProvider, mContextProvider, cardPayloadUseCaseProvider, walletsUseCaseProvider, preferenceRepositoryProvider, loginUseCaseProvider);
  }

  /**
   * Runs the constructor only and leaves the six injectable members unset until the caller fills
   * them.
   */
  public static BaseCardViewModel newInstance(Context context, CoroutineDispatcher dispatcher,
      EventLogger logCardsAnalyticsUseCase) {
    return new BaseCardViewModel(context, dispatcher, logCardsAnalyticsUseCase);
  }
}
