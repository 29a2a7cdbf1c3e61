/*
 * Builds ShoppingCardDetailsViewModel objects from a SavedStateHandle, then sets analytics and
 * context on each through AnalyticsContextMembersInjector. create captures the providers once, and
 * get reads all three each time. newInstance is the bare construction path without the member
 * injection.
 */
package app.mobile.shopping.ui.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

public final class SavedStateViewModelFactory implements Factory<ShoppingCardDetailsViewModel> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<Context> mContextProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    /**
     * The constructor takes the saved-state provider first, matching the order in create.
     */
    private SavedStateViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider, Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.analyticsProvider = analyticsProvider;
        this.mContextProvider = mContextProvider;
    }

    public static SavedStateViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider, Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
        return new SavedStateViewModelFactory(savedStateHandleProvider, analyticsProvider, mContextProvider);
    }

    /**
     * The view model receives only its SavedStateHandle here. Analytics and context stay unset.
     */
    public static ShoppingCardDetailsViewModel newInstance(SavedStateHandle savedStateHandle) {
        return new ShoppingCardDetailsViewModel(savedStateHandle);
    }

    @Override
    public ShoppingCardDetailsViewModel get() {
        // Each call reads the SavedStateHandle provider again and constructs a new view model.
        ShoppingCardDetailsViewModel instance = newInstance(this.savedStateHandleProvider.get());
        // The setters run after construction, so neither value is visible inside the constructor.
        AnalyticsContextMembersInjector.setAnalytics(instance, this.analyticsProvider.get());
        AnalyticsContextMembersInjector.setContext(instance, this.mContextProvider.get());
        return instance;
    }
}
