/*
 * Builds MyCardDetailsViewModel for Dagger using the same two-stage pattern as
 * CardsViewModelFactory2. Eight provider values go to the constructor through newInstance. Six
 * member dependencies are then set through AnalyticsContextMembersInjector and
 * PresenterMembersInjector3. The constructor inputs add a SavedStateHandle, a CardDetailsStore and
 * a MerchantListViewModel, while the member set is identical. The create method stores all
 * fourteen providers, and they are only read inside get, once each per built instance.
 */
package app.cards.di3;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.app.analytics.tracking.Analytics;
import app.flags.usecase.FeatureFlagManager;
import app.card.flow.BindCardPayloadUseCase;
import app.contactless.payment.IssuerContentSource;
import app.contactless.payment.LoginDataSource;
import app.analytics.event.EventLogger;
import app.card.viewmodel.CardDetailsStore;
import app.card.viewmodel.MerchantListViewModel;
import app.session.ui.AnalyticsContextMembersInjector;
import app.wallet2.WalletManager;
import com.app.preferences.SharedPreferenceRepository;

public final class SavedStateViewModelFactory implements Factory<MyCardDetailsViewModel> {
    private final Provider<Context> contextProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    /**
     * Supplies the SavedStateHandle that newInstance passes to the constructor as
     * navigationSavedState. Each get takes whatever handle this provider returns at that moment.
     */
    private final Provider<SavedStateHandle> savedStateHandleProvider;
    private final Provider<IssuerContentSource> getIssuerContentByBinUseCaseProvider;
    private final Provider<FeatureFlagManager> featureFlagManagerProvider;
    private final Provider<EventLogger> logCardDetailsEventsUseCaseProvider;
    private final Provider<CardDetailsStore> cardDetailsInteractorProvider;
    private final Provider<MerchantListViewModel> merchantInteractorProvider;
    private final Provider<BindCardPayloadUseCase> cardPayloadUseCaseProvider;
    private final Provider<Analytics> analyticsProvider;
    /**
     * Context for the member setter, kept separate from the contextProvider used in construction;
     * both have type Provider<Context>.
     */
    private final Provider<Context> mContextProvider;
    private final Provider<WalletManager> walletsUseCaseProvider;
    private final Provider<SharedPreferenceRepository> preferenceRepositoryProvider;
    private final Provider<LoginDataSource> loginUseCaseProvider;

    /**
     * contextProvider comes first and mContextProvider tenth. Because they share a type, a swap at
     * the call site would still compile and would only change which context binding reaches which
     * slot. The create method must keep this same order.
     */
    private SavedStateViewModelFactory(Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<SavedStateHandle> savedStateHandleProvider, Provider<IssuerContentSource> getIssuerContentByBinUseCaseProvider,
            Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<EventLogger> logCardDetailsEventsUseCaseProvider,
            Provider<CardDetailsStore> cardDetailsInteractorProvider, Provider<MerchantListViewModel> merchantInteractorProvider,
            Provider<Analytics> analyticsProvider,
            Provider<Context> mContextProvider, Provider<BindCardPayloadUseCase> cardPayloadUseCaseProvider, Provider<WalletManager> walletsUseCastProvider,
            Provider<SharedPreferenceRepository> preferenceRepositoryProvider, Provider<LoginDataSource> loginUseCastProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.getIssuerContentByBinUseCaseProvider = getIssuerContentByBinUseCaseProvider;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.logCardDetailsEventsUseCaseProvider = logCardDetailsEventsUseCaseProvider;
        this.cardDetailsInteractorProvider = cardDetailsInteractorProvider;
        this.merchantInteractorProvider = merchantInteractorProvider;
        this.analyticsProvider = analyticsProvider;
        this.mContextProvider = mContextProvider;
        this.cardPayloadUseCaseProvider = cardPayloadUseCaseProvider;
        this.walletsUseCaseProvider = walletsUseCastProvider;
        this.preferenceRepositoryProvider = preferenceRepositoryProvider;
        this.loginUseCaseProvider = loginUseCastProvider;
    }

    public static SavedStateViewModelFactory create(Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<SavedStateHandle> savedStateHandleProvider, Provider<IssuerContentSource> getIssuerContentByBinUseCaseProvider,
            Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<EventLogger> logCardDetailsEventsUseCaseProvider,
            Provider<CardDetailsStore> cardDetailsInteractorProvider, Provider<MerchantListViewModel> merchantInteractorProvider,
            Provider<Analytics> analyticsProvider,
            Provider<Context> mContextProvider, Provider<BindCardPayloadUseCase> cardPayloadUseCaseProvider, Provider<WalletManager> walletsUseCastProvider,
            Provider<SharedPreferenceRepository> preferenceRepositoryProvider, Provider<LoginDataSource> loginUseCastProvider) {
        return new SavedStateViewModelFactory(contextProvider, dispatcherProvider, savedStateHandleProvider,
                getIssuerContentByBinUseCaseProvider, featureFlagManagerProvider, logCardDetailsEventsUseCaseProvider,
                cardDetailsInteractorProvider, merchantInteractorProvider, analyticsProvider,
                mContextProvider, cardPayloadUseCaseProvider, walletsUseCastProvider, preferenceRepositoryProvider, loginUseCastProvider);
    }

    /**
     * Only constructs; the six member dependencies remain unset until get sets them.
     */
    public static MyCardDetailsViewModel newInstance(Context context, CoroutineDispatcher coroutineDispatcher, SavedStateHandle navigationSavedState,
            IssuerContentSource getIssuerContentByBinUseCase, FeatureFlagManager featureFlagManager, EventLogger logCardDetailsEventsUseCase,
            CardDetailsStore cardDetailsInteractor, MerchantListViewModel merchantInteractor) {
        return new MyCardDetailsViewModel(context, coroutineDispatcher, navigationSavedState,
                getIssuerContentByBinUseCase, featureFlagManager, logCardDetailsEventsUseCase,
                cardDetailsInteractor, merchantInteractor);
    }

    @Override
    public MyCardDetailsViewModel get() {
        // Arguments are read in constructor order: context, dispatcher, saved state, issuer
        // content, feature flags, event logger, card details store, merchant list.
        MyCardDetailsViewModel instance = newInstance(
                this.contextProvider.get(), this.dispatcherProvider.get(), this.savedStateHandleProvider.get(),
                this.getIssuerContentByBinUseCaseProvider.get(), this.featureFlagManagerProvider.get(),
                this.logCardDetailsEventsUseCaseProvider.get(), this.cardDetailsInteractorProvider.get(),
                this.merchantInteractorProvider.get());
        // Member injection happens after the constructor returns, so code in the constructor
        // cannot use any of these six members.
        AnalyticsContextMembersInjector.setAnalytics(instance, this.analyticsProvider.get());
        AnalyticsContextMembersInjector.setContext(instance, this.mContextProvider.get());
        // Same four PresenterMembersInjector3 setters as CardsViewModelFactory2 and
        // ActivityMembersInjector, applied in the same order.
        PresenterMembersInjector3.setCardPayloadUseCase(instance, this.cardPayloadUseCaseProvider.get());
        PresenterMembersInjector3.setWalletsUseCase(instance, this.walletsUseCaseProvider.get());
        PresenterMembersInjector3.setPreferenceRepository(instance, this.preferenceRepositoryProvider.get());
        PresenterMembersInjector3.setLoginUseCase(instance, this.loginUseCaseProvider.get());
        return instance;
    }
}
