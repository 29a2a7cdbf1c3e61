/*
 * Builds com.app.cards.main.viewmodel.CardListViewModel instances for Dagger. Six providers feed
 * the constructor and six more feed setter calls made after construction. create stores all twelve
 * providers. Each get call then reads one value from every provider, constructs a fresh view model
 * through newInstance, and passes it with the remaining values to InjectionHelper and
 * PresenterMembersInjector3. Nothing is cached here, so repeated get calls return distinct
 * objects.
 */
package app.cards.di3;

import com.app.cards.main.viewmodel.CardListViewModel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.analytics.event.EventLogger;
import app.core.analytics.reporting.AnalyticsReporter;
import app.card.flow.BindCardPayloadUseCase;
import app.contactless.payment.LoginDataSource;
import app.flags.usecase.FeatureFlagManager;
import app.main.FilterTabMapper;
import com.app.preferences.SharedPreferenceRepository;
import app.core.base.InjectionHelper;
import app.wallet2.WalletManager;

public final class CardsViewModelFactory implements Factory<CardListViewModel> {
    private final Provider<AnalyticsReporter> analyticsProvider;
    /**
     * This supplies a different type from the one this factory builds:
     * app.card.viewmodel.CardListViewModel shares only the simple name and becomes the
     * constructor's fifth argument.
     */
    private final Provider<app.card.viewmodel.CardListViewModel> cardsInteractorProvider;
    private final Provider<BindCardPayloadUseCase> cardPayloadUseCaseProvider;
    private final Provider<Context> contextProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<FeatureFlagManager> featureFlagManagerProvider;
    private final Provider<FilterTabMapper> filterTabMapperProvider;
    private final Provider<LoginDataSource> loginUseCaseProvider;
    /**
     * This is separate from contextProvider and is read only in get, for
     * InjectionHelper.setContext after the constructor has run; the two fields may resolve to
     * different Context bindings.
     */
    private final Provider<Context> mContextProvider;
    private final Provider<EventLogger> logPaginationAnalyticsUseProvider;
    private final Provider<SharedPreferenceRepository> preferenceRepositoryProvider;
    private final Provider<WalletManager> walletsUseCaseProvider;

    /**
     * The constructor values come first (provider to provider6), then the post-construction values
     * in the order get applies them (provider7 to provider12). create must pass them in this same
     * order, because swapping the two Provider<Context> arguments would still type-check.
     */
    private CardsViewModelFactory(Provider<Context> provider, Provider<CoroutineDispatcher> provider2, Provider<FeatureFlagManager> provider3, Provider<EventLogger> provider4, Provider<app.card.viewmodel.CardListViewModel> provider5, Provider<FilterTabMapper> provider6, Provider<AnalyticsReporter> provider7, Provider<Context> provider8, Provider<BindCardPayloadUseCase> provider9, Provider<WalletManager> provider10, Provider<SharedPreferenceRepository> provider11, Provider<LoginDataSource> provider12) {
        this.contextProvider = provider;
        this.dispatcherProvider = provider2;
        this.featureFlagManagerProvider = provider3;
        this.logPaginationAnalyticsUseProvider = provider4;
        this.cardsInteractorProvider = provider5;
        this.filterTabMapperProvider = provider6;
        this.analyticsProvider = provider7;
        this.mContextProvider = provider8;
        this.cardPayloadUseCaseProvider = provider9;
        this.walletsUseCaseProvider = provider10;
        this.preferenceRepositoryProvider = provider11;
        this.loginUseCaseProvider = provider12;
    }

    /**
     * This is the only way to obtain a factory, since the constructor is private; it stores the
     * providers and resolves none of them yet.
     */
    public static CardsViewModelFactory create(Provider<Context> provider, Provider<CoroutineDispatcher> provider2, Provider<FeatureFlagManager> provider3, Provider<EventLogger> provider4, Provider<app.card.viewmodel.CardListViewModel> provider5, Provider<FilterTabMapper> provider6, Provider<AnalyticsReporter> provider7, Provider<Context> provider8, Provider<BindCardPayloadUseCase> provider9, Provider<WalletManager> provider10, Provider<SharedPreferenceRepository> provider11, Provider<LoginDataSource> provider12) {
        return new CardsViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
    }

    /**
     * This constructs the view model from already-resolved values and runs none of the setter
     * steps. An instance made here alone therefore lacks the analytics reporter, the second
     * Context and the four PresenterMembersInjector3 values that get adds.
     */
    public static CardListViewModel newInstance(Context context, CoroutineDispatcher coroutineDispatcher, FeatureFlagManager featureFlagManager, EventLogger eventLogger, app.card.viewmodel.CardListViewModel cardsInteractor, FilterTabMapper filterTabMapper) {
        return new CardListViewModel(context, coroutineDispatcher, featureFlagManager, eventLogger, cardsInteractor, filterTabMapper);
    }

    @Override
    public CardListViewModel get() {
        // Java evaluates these provider calls left to right, so all six constructor dependencies
        // are resolved before any setter dependency.
        CardListViewModel newInstance = newInstance(this.contextProvider.get(), this.dispatcherProvider.get(), this.featureFlagManagerProvider.get(), this.logPaginationAnalyticsUseProvider.get(), this.cardsInteractorProvider.get(), this.filterTabMapperProvider.get());
        // The setter calls need the constructed instance, which is why they follow newInstance;
        // each provider is read exactly once per get call.
        InjectionHelper.setAnalytics(newInstance, this.analyticsProvider.get());
        InjectionHelper.setContext(newInstance, this.mContextProvider.get());
        PresenterMembersInjector3.setCardPayloadUseCase(newInstance, this.cardPayloadUseCaseProvider.get());
        PresenterMembersInjector3.setWalletsUseCase(newInstance, this.walletsUseCaseProvider.get());
        PresenterMembersInjector3.setPreferenceRepository(newInstance, this.preferenceRepositoryProvider.get());
        PresenterMembersInjector3.setLoginUseCase(newInstance, this.loginUseCaseProvider.get());
        return newInstance;
    }
}
