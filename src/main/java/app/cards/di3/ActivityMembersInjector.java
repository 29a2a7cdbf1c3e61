/*
 * Fills the injectable members of an already built MyCardViewModel from six Dagger providers,
 * without constructing it. The create method only stores the providers. Each injectMembers call
 * reads every provider once and passes the values to two setter helpers.
 * AnalyticsContextMembersInjector receives analytics and context, and PresenterMembersInjector3
 * receives the card payload, wallet, preference and login dependencies.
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

public final class ActivityMembersInjector implements MembersInjector<MyCardViewModel> {
    private final Provider<BindCardPayloadUseCase> cardPayloadUseCaseProvider;
    private final Provider<Context> mContextProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<WalletManager> walletsUseCaseProvider;
    private final Provider<SharedPreferenceRepository> preferenceRepositoryProvider;
    private final Provider<LoginDataSource> loginUseCaseProvider;

    /**
     * Parameters arrive in a different order from the field declarations (analytics, context,
     * payload, wallets, preferences, login). Each one is assigned to its field by name, so the
     * order of these assignments does not matter.
     */
    private ActivityMembersInjector(Provider<Analytics> analyticsProvider, Provider<Context> contextProvider,
            Provider<BindCardPayloadUseCase> cardPayloadUseCaseProvider, Provider<WalletManager> walletsUseCastProvider,
            Provider<SharedPreferenceRepository> preferenceRepositoryProvider, Provider<LoginDataSource> loginUseCastProvider) {
        this.analyticsProvider = analyticsProvider;
        this.mContextProvider = contextProvider;
        this.cardPayloadUseCaseProvider = cardPayloadUseCaseProvider;
        this.walletsUseCaseProvider = walletsUseCastProvider;
        this.preferenceRepositoryProvider = preferenceRepositoryProvider;
        this.loginUseCaseProvider = loginUseCastProvider;
    }

    /**
     * Each parameter has a distinct generic type, so passing the providers in the wrong order
     * fails to compile rather than miswiring.
     */
    public static MembersInjector<MyCardViewModel> create(
            Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider, Provider<BindCardPayloadUseCase> cardPayloadUseCaseProvider,
            Provider<WalletManager> walletsUseCastProvider, Provider<SharedPreferenceRepository> preferenceRepositoryProvider, Provider<LoginDataSource> loginUseCastProvider) {
        return new ActivityMembersInjector(analyticsProvider, mContextProvider, cardPayloadUseCaseProvider, walletsUseCastProvider, preferenceRepositoryProvider, loginUseCastProvider);
    }

    @Override
    public void injectMembers(MyCardViewModel instance) {
        // Analytics and context are set before the presenter-level dependencies. Each provider's
        // get runs once per injectMembers call, so whether two view models share an object depends
        // on how that provider is scoped.
        AnalyticsContextMembersInjector.setAnalytics(instance, this.analyticsProvider.get());
        AnalyticsContextMembersInjector.setContext(instance, this.mContextProvider.get());
        // These four setters are the same ones the factories in this package call after
        // construction. Both paths therefore leave a MyCardViewModel with the same member
        // dependencies.
        PresenterMembersInjector3.setCardPayloadUseCase(instance, this.cardPayloadUseCaseProvider.get());
        PresenterMembersInjector3.setWalletsUseCase(instance, this.walletsUseCaseProvider.get());
        PresenterMembersInjector3.setPreferenceRepository(instance, this.preferenceRepositoryProvider.get());
        PresenterMembersInjector3.setLoginUseCase(instance, this.loginUseCaseProvider.get());
    }
}
