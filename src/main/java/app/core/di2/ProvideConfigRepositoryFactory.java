/*
 * Produces the FeatureFlagManager by combining two sources, a RemoteConfigRepository and a
 * FlagRegistry. Each is drawn from its own Provider at get() time and handed, in that order, to
 * ProvidersModule.Companion.provideConfigRepository. A null result from the module is rejected
 * rather than injected.
 */
package app.core.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.core.repository.FlagRegistry;
import app.core.repository.RemoteConfigRepository;
import app.flags.usecase.FeatureFlagManager;

public final class ProvideConfigRepositoryFactory implements Factory<FeatureFlagManager> {
  private final Provider<RemoteConfigRepository> firebaseRemoteConfigProvider;

  private final Provider<FlagRegistry> cloudbeesRepositoryProvider;

  private ProvideConfigRepositoryFactory(
      Provider<RemoteConfigRepository> firebaseRemoteConfigProvider,
      Provider<FlagRegistry> cloudbeesRepositoryProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.cloudbeesRepositoryProvider = cloudbeesRepositoryProvider;
  }

  @Override
  public FeatureFlagManager get() {
    // Resolves both dependencies afresh on each call, remote config first, and passes them
    // straight through without storing them.
    return provideConfigRepository(firebaseRemoteConfigProvider.get(), cloudbeesRepositoryProvider.get());
  }

  public static ProvideConfigRepositoryFactory create(
      Provider<RemoteConfigRepository> firebaseRemoteConfigProvider,
      Provider<FlagRegistry> cloudbeesRepositoryProvider) {
    return new ProvideConfigRepositoryFactory(firebaseRemoteConfigProvider, cloudbeesRepositoryProvider);
  }

  public static FeatureFlagManager provideConfigRepository(
      RemoteConfigRepository firebaseRemoteConfig, FlagRegistry cloudbeesRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.Companion.provideConfigRepository(firebaseRemoteConfig, cloudbeesRepository));
  }
}
