/*
 * Builds an EventLogger, the type CardsCoordinatorFactory and CardsListUseCaseFactory consume.
 * Each get() passes an AnalyticsHelper from its provider to CardsModule.provideLogCardsAnalytics.
 */
package app.cards.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics2.AnalyticsHelper;
import app.analytics.event.EventLogger;

public final class LogCardsAnalyticsUseCaseFactory implements Factory<EventLogger> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private LogCardsAnalyticsUseCaseFactory(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public EventLogger get() {
    return provideLogCardsAnalyticsUseCase(analyticsHelperProvider.get());
  }

  public static LogCardsAnalyticsUseCaseFactory create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new LogCardsAnalyticsUseCaseFactory(analyticsHelperProvider);
  }

  public static EventLogger provideLogCardsAnalyticsUseCase(AnalyticsHelper analyticsHelper) {
    // Rejects a null logger with NullPointerException, so consumers of the logger never receive
    // null.
    return Preconditions.checkNotNullFromProvides(CardsModule.INSTANCE.provideLogCardsAnalytics(analyticsHelper));
  }
}
