/*
 * Builds GooglePayCheckoutViewModel2 objects for the dependency graph. create captures nine
 * providers. Each get pulls seven of them into the constructor through newInstance, then pulls the
 * other two, analytics and context, and passes them to AnalyticsContextMembersInjector on the
 * finished object. newInstance can also be called directly with ready dependencies, which skips
 * both the providers and that member injection.
 */
package app.mobile.shopping.ui.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.AuthorizePaymentUseCase;
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ShoppingPaymentFlow;
import com.app.analytics.tracking.Analytics;
import payment.service.PaymentService;
import app.flags.usecase.FeatureFlagManager;
import app.config2.CardMockController;
import app.session.ui.AnalyticsContextMembersInjector;

public final class CheckoutViewModelFactory implements Factory<GooglePayCheckoutViewModel2> {
    private final Provider<AuthorizePaymentUseCase> authorizePaymentUseCaseProvider;
    private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;
    private final Provider<PaymentService> googlePayDomainActionsProvider;
    private final Provider<FeatureFlagManager> featureFlagManagerProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<Context> mContextProvider;
    private final Provider<CardMockController> mockedStateManagerProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;
    private final Provider<ShoppingPaymentFlow> shoppingCreateCheckoutUseCaseProvider;

    /**
     * Private, so instances come only from create. This parameter order, not the field order
     * above, is the one create must pass through.
     */
    private CheckoutViewModelFactory(Provider<PaymentService> googlePayDomainActionsProvider,
                                     Provider<AuthorizePaymentUseCase> authorizePaymentUseCaseProvider,
                                     Provider<ShoppingPaymentFlow> shoppingCreateCheckoutUseCaseProvider,
                                     Provider<CardMockController> mockedStateManagerProvider,
                                     Provider<CoroutineDispatcher> coroutineDispatcherProvider,
                                     Provider<FeatureFlagManager> featureFlagManagerProvider,
                                     Provider<SavedStateHandle> savedStateHandleProvider,
                                     Provider<Analytics> analyticsProvider,
                                     Provider<Context> mContextProvider) {
        this.googlePayDomainActionsProvider = googlePayDomainActionsProvider;
        this.authorizePaymentUseCaseProvider = authorizePaymentUseCaseProvider;
        this.shoppingCreateCheckoutUseCaseProvider = shoppingCreateCheckoutUseCaseProvider;
        this.mockedStateManagerProvider = mockedStateManagerProvider;
        this.coroutineDispatcherProvider = coroutineDispatcherProvider;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.analyticsProvider = analyticsProvider;
        this.mContextProvider = mContextProvider;
    }

    /**
     * The parameter names differ from the fields they fill: paymentsUseCaseProvider lands in
     * authorizePaymentUseCaseProvider, and shoppingSubmitOrderUseCaseProvider lands in
     * shoppingCreateCheckoutUseCaseProvider. Only position links them. Because every provider type
     * here differs, a reordered argument fails to compile rather than silently swapping
     * dependencies.
     */
    public static CheckoutViewModelFactory create(
            Provider<PaymentService> googlePayDomainActionsProvider,
            Provider<AuthorizePaymentUseCase> paymentsUseCaseProvider,
            Provider<ShoppingPaymentFlow> shoppingSubmitOrderUseCaseProvider,
            Provider<CardMockController> mockedStateManagerProvider,
            Provider<CoroutineDispatcher> coroutineDispatcherProvider,
            Provider<FeatureFlagManager> featureFlagManagerProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<Analytics> analyticsProvider,
            Provider<Context> mContextProvider) {
        return new CheckoutViewModelFactory(googlePayDomainActionsProvider, paymentsUseCaseProvider,
                shoppingSubmitOrderUseCaseProvider, mockedStateManagerProvider, coroutineDispatcherProvider, featureFlagManagerProvider, savedStateHandleProvider,
                analyticsProvider, mContextProvider);
    }

    /**
     * Takes only the seven constructor dependencies. An object made here has no analytics or
     * context set, because those are applied only in get.
     */
    public static GooglePayCheckoutViewModel2 newInstance(PaymentService googlePayDomainActions, AuthorizePaymentUseCase paymentsUseCase, ShoppingPaymentFlow createCheckoutUseCase,
                                                          CardMockController mockedStateManager, CoroutineDispatcher coroutineDispatcher, FeatureFlagManager featureFlagManager, SavedStateHandle savedStateHandle) {
        return new GooglePayCheckoutViewModel2(googlePayDomainActions, paymentsUseCase, createCheckoutUseCase,
                mockedStateManager, coroutineDispatcher, featureFlagManager, savedStateHandle);
    }

    @Override
    public GooglePayCheckoutViewModel2 get() {
        // Each call resolves every provider again and calls the constructor through newInstance,
        // so two get calls yield two distinct view model objects.
        GooglePayCheckoutViewModel2 instance =
                newInstance(googlePayDomainActionsProvider.get(),
                        authorizePaymentUseCaseProvider.get(),
                        shoppingCreateCheckoutUseCaseProvider.get(),
                        mockedStateManagerProvider.get(),
                        coroutineDispatcherProvider.get(),
                        featureFlagManagerProvider.get(),
                        savedStateHandleProvider.get());
        // These setters run only after construction, so the view model's constructor cannot use
        // analytics or context. Analytics is set before context.
        AnalyticsContextMembersInjector.setAnalytics(instance, this.analyticsProvider.get());
        AnalyticsContextMembersInjector.setContext(instance, this.mContextProvider.get());
        return instance;
    }
}
