/*
 * Builds BaseFragment objects with five constructor dependencies: a submit-order use case, a
 * dispatcher, order analytics, a SavedStateHandle and a CardMockController. After construction it
 * sets analytics and context through AnalyticsContextMembersInjector. create captures seven
 * providers, and each get reads all of them. newInstance is the direct path that skips member
 * injection.
 */
package app.mobile.shopping.ui.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.OrderAnalytics;
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.SubmitOrderUseCase;
import com.app.analytics.tracking.Analytics;
import app.config2.CardMockController;
import app.session.ui.AnalyticsContextMembersInjector;

/**
 * The produced type is BaseFragment. CheckoutViewModelModuleKeys binds that same type into the
 * ViewModel map.
 */
public final class SubmitOrderViewModelFactory implements Factory<BaseFragment> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<OrderAnalytics> sendGiftFromOrderAnalyticsUseCaseProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<Context> mContextProvider;
    private final Provider<CardMockController> mockedStateManagerProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;
    private final Provider<SubmitOrderUseCase> shoppingSubmitOrderUseCaseProvider;

    /**
     * This parameter order is what create and newInstance must follow. The field declaration order
     * above plays no part.
     */
    private SubmitOrderViewModelFactory(Provider<SubmitOrderUseCase> shoppingSubmitOrderUseCaseProvider,
                                        Provider<CoroutineDispatcher> dispatcherProvider,
                                        Provider<OrderAnalytics> sendGiftFromOrderAnalyticsUseCaseProvider,
                                        Provider<SavedStateHandle> savedStateHandleProvider,
                                        Provider<CardMockController> mockedStateManagerProvider,
                                        Provider<Analytics> analyticsProvider,
                                        Provider<Context> mContextProvider) {
        this.shoppingSubmitOrderUseCaseProvider = shoppingSubmitOrderUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.sendGiftFromOrderAnalyticsUseCaseProvider = sendGiftFromOrderAnalyticsUseCaseProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.mockedStateManagerProvider = mockedStateManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.mContextProvider = mContextProvider;
    }

    /**
     * Only position links these arguments to the constructor. Every provider type differs, so a
     * reorder fails to compile rather than swapping values.
     */
    public static SubmitOrderViewModelFactory create(Provider<SubmitOrderUseCase> shoppingSubmitOrderUseCaseProvider,
                                                     Provider<CoroutineDispatcher> dispatcherProvider,
                                                     Provider<OrderAnalytics> sendGiftFromOrderAnalyticsUseCaseProvider,
                                                     Provider<SavedStateHandle> savedStateHandleProvider,
                                                     Provider<CardMockController> mockedStateManagerProvider,
                                                     Provider<Analytics> analyticsProvider,
                                                     Provider<Context> mContextProvider) {
        return new SubmitOrderViewModelFactory(shoppingSubmitOrderUseCaseProvider, dispatcherProvider,
                sendGiftFromOrderAnalyticsUseCaseProvider, savedStateHandleProvider, mockedStateManagerProvider,
                analyticsProvider, mContextProvider);
    }

    /**
     * Analytics and context are not parameters. An object built here has neither set until a
     * separate injection step runs.
     */
    public static BaseFragment newInstance(SubmitOrderUseCase submitOrderUseCase, CoroutineDispatcher dispatcher,
                                           OrderAnalytics orderAnalytics,
                                           SavedStateHandle savedStateHandle,
                                           CardMockController cardMockController) {
        return new BaseFragment(submitOrderUseCase, dispatcher, orderAnalytics, savedStateHandle, cardMockController);
    }

    @Override
    public BaseFragment get() {
        // All five constructor providers are read on every call, and a new BaseFragment is created
        // each time.
        BaseFragment instance =
                newInstance(shoppingSubmitOrderUseCaseProvider.get(), dispatcherProvider.get(),
                        sendGiftFromOrderAnalyticsUseCaseProvider.get(), savedStateHandleProvider.get(), mockedStateManagerProvider.get());
        // The setters run after construction, so the BaseFragment constructor cannot rely on
        // analytics or context. Analytics is set before context.
        AnalyticsContextMembersInjector.setAnalytics(instance, this.analyticsProvider.get());
        AnalyticsContextMembersInjector.setContext(instance, this.mContextProvider.get());
        return instance;
    }
}
