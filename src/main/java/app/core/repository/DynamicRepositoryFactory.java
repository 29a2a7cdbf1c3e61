/*
 * Creates a CloudbeesFlagRepository by calling its constructor directly with an h6bvs7 taken from
 * the provider, rather than going through a module method.
 */
package app.core.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.sdk.configuration.h6bvs7;

public final class DynamicRepositoryFactory implements Factory<CloudbeesFlagRepository> {
  private final Provider<h6bvs7> dynamicApiProvider;

  private DynamicRepositoryFactory(Provider<h6bvs7> dynamicApiProvider) {
    this.dynamicApiProvider = dynamicApiProvider;
  }

  @Override
  public CloudbeesFlagRepository get() {
    return newInstance(dynamicApiProvider.get());
  }

  public static DynamicRepositoryFactory create(Provider<h6bvs7> dynamicApiProvider) {
    return new DynamicRepositoryFactory(dynamicApiProvider);
  }

  public static CloudbeesFlagRepository newInstance(h6bvs7 dynamicApi) {
    // No null check is applied here, unlike the module-backed factories, since a constructor call
    // cannot yield null.
    return new CloudbeesFlagRepository(dynamicApi);
  }
}
