/*
 * Supplies FaqInteractor instances to Dagger, each built around a FaqRepository obtained from a
 * single provider. get resolves that provider on each call and constructs a new interactor via
 * newInstance; nothing is cached.
 */
package app.contactless.payment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.factory.FaqRepository;

public final class SettingsUseCaseFactory implements Factory<FaqInteractor> {
  private final Provider<FaqRepository> repositoryProvider;

  private SettingsUseCaseFactory(Provider<FaqRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static SettingsUseCaseFactory create(Provider<FaqRepository> repositoryProvider) {
    return new SettingsUseCaseFactory(repositoryProvider);
  }

  public static FaqInteractor newInstance(FaqRepository repository) {
    return new FaqInteractor(repository);
  }

  @Override
  public FaqInteractor get() {
    return newInstance(repositoryProvider.get());
  }
}
