/*
 * Holds two providers, and each get() resolves a UserPreferenceRepository and then a
 * SharedPreferenceRepository and passes them in that order to newInstance. The constructor is
 * private, so outside code obtains the factory through create(). Code that already holds both
 * dependencies can call newInstance directly and skip the providers.
 */
package app.selrorel.flow;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.communication.data.UserPreferenceRepository;
import com.app.preferences.SharedPreferenceRepository;

/**
 * Despite its name, this factory yields a SelroRelDomainImpl. Each get() builds a new one from
 * the repository and the shared-preference store.
 */
public final class SelroRelInteractorFactory implements Factory<SelroRelDomainImpl> {
  /**
   * Named for the SelroRel repository, but it supplies the UserPreferenceRepository that becomes
   * the first constructor argument.
   */
  private final Provider<UserPreferenceRepository> selroRelRepositoryProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private SelroRelInteractorFactory(
      Provider<UserPreferenceRepository> selroRelRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.selroRelRepositoryProvider = selroRelRepositoryProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  @Override
  public SelroRelDomainImpl get() {
    // Both providers are asked anew on every call, so whether separate instances share these
    // dependencies depends on how the providers are bound.
    return newInstance(selroRelRepositoryProvider.get(), sharedPreferenceRepositoryProvider.get());
  }

  public static SelroRelInteractorFactory create(
      Provider<UserPreferenceRepository> selroRelRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new SelroRelInteractorFactory(selroRelRepositoryProvider, sharedPreferenceRepositoryProvider);
  }

  public static SelroRelDomainImpl newInstance(UserPreferenceRepository selroRelRepository,
      SharedPreferenceRepository sharedPreferenceRepository) {
    return new SelroRelDomainImpl(selroRelRepository, sharedPreferenceRepository);
  }
}
