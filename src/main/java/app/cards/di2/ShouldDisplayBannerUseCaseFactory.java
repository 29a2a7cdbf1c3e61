/*
 * Supplies the ShouldDisplayBannerUseCase type that HomeCardsInteractorFactory consumes, built by
 * CardsModule from an AnalyticsHelper resolved on each get().
 */
package app.cards.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics2.AnalyticsHelper;
import app.cards.selection.ShouldDisplayBannerUseCase;

public final class ShouldDisplayBannerUseCaseFactory implements Factory<ShouldDisplayBannerUseCase> {
  /**
   * Same AnalyticsHelper provider type as the merchant and logging factories; each get() asks it
   * again, so sharing depends on its binding.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private ShouldDisplayBannerUseCaseFactory(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ShouldDisplayBannerUseCase get() {
    return provideShouldDisplayBannerUseCase(analyticsHelperProvider.get());
  }

  public static ShouldDisplayBannerUseCaseFactory create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ShouldDisplayBannerUseCaseFactory(analyticsHelperProvider);
  }

  public static ShouldDisplayBannerUseCase provideShouldDisplayBannerUseCase(
      AnalyticsHelper analyticsHelper) {
    // A null use case from the module triggers NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(CardsModule.INSTANCE.provideShouldDisplayBannerUseCase(analyticsHelper));
  }
}
