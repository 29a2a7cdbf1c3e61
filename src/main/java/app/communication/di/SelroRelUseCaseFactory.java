/*
 * Dagger factory for the SelroRelInteractor, which CommunicationModule builds from a
 * UserPreferenceRepository and a SharedPreferenceRepository. create only stores the two providers.
 * Nothing is resolved until get, which asks each provider for an instance and delegates to
 * provideSelroRelUseCase.
 */
package app.communication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.communication.data.UserPreferenceRepository;
import app.selrorel.flow.SelroRelInteractor;
import com.app.preferences.SharedPreferenceRepository;

public final class SelroRelUseCaseFactory implements Factory<SelroRelInteractor> {
  private final Provider<UserPreferenceRepository> selroRelRepositoryProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private SelroRelUseCaseFactory(Provider<UserPreferenceRepository> selroRelRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.selroRelRepositoryProvider = selroRelRepositoryProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  @Override
  public SelroRelInteractor get() {
    return provideSelroRelUseCase(selroRelRepositoryProvider.get(), sharedPreferenceRepositoryProvider.get());
  }

  public static SelroRelUseCaseFactory create(
      Provider<UserPreferenceRepository> selroRelRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new SelroRelUseCaseFactory(selroRelRepositoryProvider, sharedPreferenceRepositoryProvider);
  }

  /**
   * Static entry point that can be called without providers. The argument order must match the
   * module method, and a null result from the module throws rather than being returned.
   */
  public static SelroRelInteractor provideSelroRelUseCase(
      UserPreferenceRepository selroRelRepository,
      SharedPreferenceRepository sharedPreferenceRepository) {
    return Preconditions.checkNotNullFromProvides(CommunicationModule.INSTANCE.provideSelroRelUseCase(selroRelRepository, sharedPreferenceRepository));
  }
}
