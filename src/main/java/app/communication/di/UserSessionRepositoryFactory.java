/*
 * Dagger factory that produces the UserRepository from a SessionStore and a
 * SharedPreferenceRepository via CommunicationModule. create only stores the providers, and get
 * resolves both on each call. provideUserSessionRepository forwards them to the module and throws
 * on a null result, so consumers never receive a missing repository.
 */
package app.communication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.settings.communication.UserRepository;
import app.core.di3.SessionStore;
import com.app.preferences.SharedPreferenceRepository;

public final class UserSessionRepositoryFactory implements Factory<UserRepository>
{
  private final Provider<SessionStore> userSessionProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private UserSessionRepositoryFactory(
      Provider<SessionStore> userSessionProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.userSessionProvider = userSessionProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    // The session store is resolved before the preferences repository, matching the parameter
    // order of the module method.
    return provideUserSessionRepository(userSessionProvider.get(),
        sharedPreferenceRepositoryProvider.get());
  }

  public static UserSessionRepositoryFactory create(
      Provider<SessionStore> userSessionProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new UserSessionRepositoryFactory(userSessionProvider, sharedPreferenceRepositoryProvider);
  }

  public static UserRepository provideUserSessionRepository(SessionStore userSession,
      SharedPreferenceRepository sharedPreferenceRepository) {
    return Preconditions.checkNotNullFromProvides(CommunicationModule.INSTANCE.provideUserSessionRepository(userSession, sharedPreferenceRepository));
  }
}
