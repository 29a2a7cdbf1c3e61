/*
 * Builds the FlagRegistry by taking an h6bvs7 from its provider and passing it to
 * ProvidersModule.Companion.provideCloudbeesRepository, rejecting a null result.
 */
package app.core.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.sdk.configuration.h6bvs7;

import app.core.repository.FlagRegistry;

public final class ProvideCloudbeesRepositoryFactory implements Factory<FlagRegistry> {
  private final Provider<h6bvs7> dynamicAPIProvider;

  private ProvideCloudbeesRepositoryFactory(Provider<h6bvs7> dynamicAPIProvider) {
    this.dynamicAPIProvider = dynamicAPIProvider;
  }

  @Override
  public FlagRegistry get() {
    // The provider is queried on every get(), and this factory keeps nothing between calls.
    return provideCloudbeesRepository(dynamicAPIProvider.get());
  }

  public static ProvideCloudbeesRepositoryFactory create(Provider<h6bvs7> dynamicAPIProvider) {
    return new ProvideCloudbeesRepositoryFactory(dynamicAPIProvider);
  }

  public static FlagRegistry provideCloudbeesRepository(h6bvs7 dynamicAPI) {
    // Throws NullPointerException if the module method returns null, instead of injecting null.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.Companion.provideCloudbeesRepository(dynamicAPI));
  }
}
