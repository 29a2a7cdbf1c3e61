/*
 * Builds AddCardViewModel for Dagger in two steps: the analytics use case goes through the
 * constructor, then analytics and context are set as members on the new object. The get method
 * performs both steps. The newInstance method only constructs, so a caller using it alone must set
 * the two members itself.
 */
package app.cards.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.main.analytics.LogAddToCardAnalyticsUseCase;
import app.session.ui.AnalyticsContextMembersInjector;

public final class AddToCardEventFactory implements Factory<AddCardViewModel> {
    private final Provider<LogAddToCardAnalyticsUseCase> logAddToCardAnalyticsUseCaseProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<Context> mContextProvider;

    private AddToCardEventFactory(Provider<LogAddToCardAnalyticsUseCase> logAddToCardAnalyticsUseCaseProvider,
            Provider<Analytics> analyticsProvider, Provider<Context> contextProvider) {
        this.logAddToCardAnalyticsUseCaseProvider = logAddToCardAnalyticsUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.mContextProvider = contextProvider;
    }

    public static AddToCardEventFactory create(Provider<LogAddToCardAnalyticsUseCase> logAddToCardAnalyticsUseCaseProvider,
            Provider<Analytics> analyticsProvider, Provider<Context> contextProvider) {
        return new AddToCardEventFactory(logAddToCardAnalyticsUseCaseProvider, analyticsProvider, contextProvider);
    }

    /**
     * Constructs only, leaving analytics and context unset.
     */
    public static AddCardViewModel newInstance(LogAddToCardAnalyticsUseCase logAddToCardAnalyticsUseCase) {
        return new AddCardViewModel(logAddToCardAnalyticsUseCase);
    }

    @Override
    public AddCardViewModel get() {
        // Construction has to come first because the member setters need an existing instance.
        // Each call to get yields a new AddCardViewModel.
        AddCardViewModel instance = newInstance(this.logAddToCardAnalyticsUseCaseProvider.get());
        AnalyticsContextMembersInjector.setAnalytics(instance, this.analyticsProvider.get());
        AnalyticsContextMembersInjector.setContext(instance, this.mContextProvider.get());
        return instance;
    }
}
