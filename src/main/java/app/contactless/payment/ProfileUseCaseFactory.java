/*
 * Builds IssuerContentInteractor objects for Dagger around an IssuerContentRepository taken from
 * one provider. The provider is stored when create runs and is resolved only in get. get passes
 * the repository to newInstance and returns a new interactor on every call.
 */
package app.contactless.payment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.factory.IssuerContentRepository;

public final class ProfileUseCaseFactory implements Factory<IssuerContentInteractor> {
  private final Provider<IssuerContentRepository> repositoryProvider;

  private ProfileUseCaseFactory(Provider<IssuerContentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ProfileUseCaseFactory create(
      Provider<IssuerContentRepository> repositoryProvider) {
    return new ProfileUseCaseFactory(repositoryProvider);
  }

  public static IssuerContentInteractor newInstance(IssuerContentRepository repository) {
    return new IssuerContentInteractor(repository);
  }

  @Override
  public IssuerContentInteractor get() {
    return newInstance(repositoryProvider.get());
  }
}
