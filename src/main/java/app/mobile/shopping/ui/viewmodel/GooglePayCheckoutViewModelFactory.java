/*
 * Builds GooglePayCheckoutViewModel objects. It constructs each one from a coroutine dispatcher
 * and a PaymentService, then sets analytics and context on it through
 * AnalyticsContextMembersInjector. The four providers are captured once in create and read on
 * every get. newInstance is the plain constructor path with no member injection.
 */
package app.mobile.shopping.ui.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import payment.service.PaymentService;
import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

public final class GooglePayCheckoutViewModelFactory implements Factory<GooglePayCheckoutViewModel> {
    private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;
    private final Provider<PaymentService> googlePayDomainActionsProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<Context> mContextProvider;

    private GooglePayCheckoutViewModelFactory(Provider<CoroutineDispatcher> coroutineDispatcherProvider,
                                              Provider<PaymentService> googlePayDomainActionsProvider,
                                              Provider<Analytics> analyticsProvider,
                                              Provider<Context> mContextProvider) {
        this.coroutineDispatcherProvider = coroutineDispatcherProvider;
        this.googlePayDomainActionsProvider = googlePayDomainActionsProvider;
        this.analyticsProvider = analyticsProvider;
        this.mContextProvider = mContextProvider;
    }

    /**
     * The argument order matches the constructor one to one: dispatcher, payment service,
     * analytics, context.
     */
    public static GooglePayCheckoutViewModelFactory create(Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<PaymentService> googlePayDomainActionsProvider, Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
        return new GooglePayCheckoutViewModelFactory(coroutineDispatcherProvider, googlePayDomainActionsProvider, analyticsProvider, mContextProvider);
    }

    /**
     * Objects made here lack analytics and context until something such as GooglePayInjector sets
     * them.
     */
    public static GooglePayCheckoutViewModel newInstance(CoroutineDispatcher coroutineDispatcher, PaymentService googlePayDomainActions) {
        return new GooglePayCheckoutViewModel(coroutineDispatcher, googlePayDomainActions);
    }

    @Override
    public GooglePayCheckoutViewModel get() {
        // Each get resolves both constructor providers again and returns a new object.
        GooglePayCheckoutViewModel instance = newInstance(this.coroutineDispatcherProvider.get(), this.googlePayDomainActionsProvider.get());
        // Injection happens after construction, so the constructor cannot depend on analytics or
        // context.
        AnalyticsContextMembersInjector.setAnalytics(instance, this.analyticsProvider.get());
        AnalyticsContextMembersInjector.setContext(instance, this.mContextProvider.get());
        return instance;
    }
}
