/*
 * Builds MyCardViewModel in two stages. First, seven providers supply constructor arguments
 * through newInstance. Then six more fill members through the same setter helpers that
 * ActivityMembersInjector uses. The create method only stores the thirteen providers, and get
 * reads each provider once per view model. Context is requested twice, from two separate
 * providers, so the constructor's context and the member context are the same object only if the
 * bindings make them so.
 */
package app.cards.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.app.analytics.tracking.Analytics;
import app.flags.usecase.FeatureFlagManager;
import app.card.flow.BindCardPayloadUseCase;
import app.contactless.payment.IssuerContentSource;
import app.contactless.payment.LoginDataSource;
import app.analytics.event.EventLogger;
import app.di.component.CardGuidReceiver;
import app.card.viewmodel.CardsHomeInteractor;
import app.session.ui.AnalyticsContextMembersInjector;
import app.wallet2.WalletManager;
import com.app.preferences.SharedPreferenceRepository;

public final class CardsViewModelFactory2 implements Factory<MyCardViewModel> {
    private final Provider<Context> contextProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<CardGuidReceiver> cardDetailsResponseListenerImplProvider;
    private final Provider<FeatureFlagManager> featureFlagManagerProvider;
    private final Provider<EventLogger> logPaginationAnalyticsUseProvider;
    private final Provider<CardsHomeInteractor> cardsHomeInteractorProvider;
    private final Provider<IssuerContentSource> getIssuerContentByBinUseCaseProvider;
    private final Provider<BindCardPayloadUseCase> cardPayloadUseCaseProvider;
    private final Provider<Analytics> analyticsProvider;
    /**
     * Feeds only the context member set after construction, while contextProvider feeds the
     * constructor argument.
     */
    private final Provider<Context> mContextProvider;
    private final Provider<WalletManager> walletsUseCaseProvider;
    private final Provider<SharedPreferenceRepository> preferenceRepositoryProvider;
    private final Provider<LoginDataSource> loginUseCaseProvider;

    /**
     * contextProvider is the first parameter and mContextProvider the ninth, and both have type
     * Provider<Context>. The compiler cannot catch a swap at a call site, so the wrong binding
     * could silently reach each slot. The create method mirrors this order exactly, so the two
     * must change together.
     */
    private CardsViewModelFactory2(Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<CardGuidReceiver> cardDetailsResponseListenerImplProvider, Provider<FeatureFlagManager> featureFlagManagerProvider,
            Provider<EventLogger> logPaginationAnalyticsUseProvider, Provider<CardsHomeInteractor> cardsHomeInteractorProvider,
            Provider<IssuerContentSource> getIssuerContentByBinUseCaseProvider, Provider<Analytics> analyticsProvider,
            Provider<Context> mContextProvider, Provider<BindCardPayloadUseCase> cardPayloadUseCaseProvider, Provider<WalletManager> walletsUseCastProvider,
            Provider<SharedPreferenceRepository> preferenceRepositoryProvider, Provider<LoginDataSource> loginUseCastProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.cardDetailsResponseListenerImplProvider = cardDetailsResponseListenerImplProvider;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.logPaginationAnalyticsUseProvider = logPaginationAnalyticsUseProvider;
        this.cardsHomeInteractorProvider = cardsHomeInteractorProvider;
        this.getIssuerContentByBinUseCaseProvider = getIssuerContentByBinUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.mContextProvider = mContextProvider;
        this.cardPayloadUseCaseProvider = cardPayloadUseCaseProvider;
        this.walletsUseCaseProvider = walletsUseCastProvider;
        this.preferenceRepositoryProvider = preferenceRepositoryProvider;
        this.loginUseCaseProvider = loginUseCastProvider;
    }

    public static CardsViewModelFactory2 create(Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<CardGuidReceiver> cardDetailsResponseListenerImplProvider, Provider<FeatureFlagManager> featureFlagManagerProvider,
            Provider<EventLogger> logPaginationAnalyticsUseProvider, Provider<CardsHomeInteractor> cardsHomeInteractorProvider,
            Provider<IssuerContentSource> getIssuerContentByBinUseCaseProvider, Provider<Analytics> analyticsProvider,
            Provider<Context> mContextProvider, Provider<BindCardPayloadUseCase> cardPayloadUseCaseProvider, Provider<WalletManager> walletsUseCastProvider,
            Provider<SharedPreferenceRepository> preferenceRepositoryProvider, Provider<LoginDataSource> loginUseCastProvider) {
        return new CardsViewModelFactory2(contextProvider, dispatcherProvider, cardDetailsResponseListenerImplProvider,
                featureFlagManagerProvider, logPaginationAnalyticsUseProvider, cardsHomeInteractorProvider,
                getIssuerContentByBinUseCaseProvider, analyticsProvider, mContextProvider,
                cardPayloadUseCaseProvider, walletsUseCastProvider, preferenceRepositoryProvider, loginUseCastProvider);
    }

    /**
     * Constructs with the seven constructor dependencies only; the six member dependencies stay
     * unset, so get is the complete path.
     */
    public static MyCardViewModel newInstance(Context context, CoroutineDispatcher coroutineDispatcher,
            CardGuidReceiver cardDetailsResponseListenerImpl, FeatureFlagManager featureFlagManager, EventLogger logPaginationAnalyticsUseCase,
            CardsHomeInteractor cardsHomeInteractor, IssuerContentSource getIssuerContentByBinUseCase) {
        return new MyCardViewModel(context, coroutineDispatcher,
                cardDetailsResponseListenerImpl, featureFlagManager, logPaginationAnalyticsUseCase,
                cardsHomeInteractor, getIssuerContentByBinUseCase);
    }

    @Override
    public MyCardViewModel get() {
        // The seven provider values are read in the constructor's parameter order: context,
        // dispatcher, card guid receiver, feature flags, event logger, home interactor, issuer
        // content.
        MyCardViewModel instance = newInstance(
                this.contextProvider.get(), this.dispatcherProvider.get(), this.cardDetailsResponseListenerImplProvider.get(),
                this.featureFlagManagerProvider.get(), this.logPaginationAnalyticsUseProvider.get(),
                this.cardsHomeInteractorProvider.get(), this.getIssuerContentByBinUseCaseProvider.get());
        // Members are set after the constructor returns, so nothing run inside the constructor can
        // use analytics, context, payload, wallet, preference or login members.
        AnalyticsContextMembersInjector.setAnalytics(instance, this.analyticsProvider.get());
        AnalyticsContextMembersInjector.setContext(instance, this.mContextProvider.get());
        // These are the same four setters, in the same order, that ActivityMembersInjector
        // applies, so a view model built here ends up with the same member set as one injected
        // there.
        PresenterMembersInjector3.setCardPayloadUseCase(instance, this.cardPayloadUseCaseProvider.get());
        PresenterMembersInjector3.setWalletsUseCase(instance, this.walletsUseCaseProvider.get());
        PresenterMembersInjector3.setPreferenceRepository(instance, this.preferenceRepositoryProvider.get());
        PresenterMembersInjector3.setLoginUseCase(instance, this.loginUseCaseProvider.get());
        return instance;
    }
}
