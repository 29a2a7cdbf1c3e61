/*
 * Builds TapToPayViewModel instances in two steps: newInstance constructs the view model from a
 * use case, an analytics logger and a coroutine dispatcher, then get sets the analytics and
 * context members through AnalyticsContextMembersInjector, the same setters
 * ContactlessCardsMembersInjector uses. The five providers are held from create onward and each is
 * read on every get call, so each view model receives whatever its providers return at that
 * moment.
 */
package app.card.state;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.app.analytics.tracking.Analytics;
import app.core.cardattach.log.AnalyticsLogger;
import app.contactless.payment.ContactlessCardUseCase;
import app.session.ui.AnalyticsContextMembersInjector;

/**
 *  Dagger factory for TapToPayViewModel.
 * */
public final class ContactlessCardsViewModelFactory
        implements Factory<TapToPayViewModel> {
    private final Provider<ContactlessCardUseCase> contactlessCardsUseCaseProvider;

    private final Provider<AnalyticsLogger> logTapToPayAnalyticsUseCaseProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<Context> mContextProvider;

    private ContactlessCardsViewModelFactory(
            Provider<ContactlessCardUseCase> contactlessCardsUseCaseProvider,
            Provider<AnalyticsLogger> logTapToPayAnalyticsUseCaseProvider,
            Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<Analytics> analyticsProvider,
            Provider<Context> mContextProvider) {
        this.contactlessCardsUseCaseProvider = contactlessCardsUseCaseProvider;
        this.logTapToPayAnalyticsUseCaseProvider = logTapToPayAnalyticsUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.analyticsProvider = analyticsProvider;
        this.mContextProvider = mContextProvider;
    }

    public static ContactlessCardsViewModelFactory create(
            Provider<ContactlessCardUseCase> contactlessCardsUseCaseProvider,
            Provider<AnalyticsLogger> logTapToPayAnalyticsUseCaseProvider,
            Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<Analytics> analyticsProvider,
            Provider<Context> mContextProvider) {
        return new ContactlessCardsViewModelFactory(
                contactlessCardsUseCaseProvider,
                logTapToPayAnalyticsUseCaseProvider,
                dispatcherProvider,
                analyticsProvider,
                mContextProvider);
    }

    /**
     * Constructor step only; a view model made directly here has no analytics or context until the
     * setters or the members injector run.
     */
    public static TapToPayViewModel newInstance(
            ContactlessCardUseCase contactlessCardsUseCase,
            AnalyticsLogger logTapToPayAnalyticsUseCase,
            CoroutineDispatcher dispatcher) {
        return new TapToPayViewModel(
                contactlessCardsUseCase,
                logTapToPayAnalyticsUseCase,
                dispatcher);
    }

    @Override
    public TapToPayViewModel get() {
        // Constructor arguments are resolved first, in the order use case, logger, dispatcher; the
        // member providers are read only after construction.
        TapToPayViewModel instance =
                newInstance(
                        contactlessCardsUseCaseProvider.get(),
                        logTapToPayAnalyticsUseCaseProvider.get(),
                        dispatcherProvider.get());

        // These members are not constructor parameters, so they are set after construction;
        // without these two lines the view model would lack analytics and context.
        AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
        AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
        return instance;
    }
}
