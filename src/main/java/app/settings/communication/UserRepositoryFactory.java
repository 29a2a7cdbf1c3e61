/*
 * Builds a UserRepository from a SessionStore and a SharedPreferenceRepository. The factory keeps
 * one provider for each, and get() asks both for a value every time and forwards them to
 * newInstance, which creates a new repository per call. create() wraps the providers because the
 * constructor is private.
 */
package app.settings.communication;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.core.di3.SessionStore;
import com.app.preferences.SharedPreferenceRepository;

public final class UserRepositoryFactory implements Factory<UserRepository> {
  /**
   * Provides the SessionStore, despite being named for a user session; it becomes the first
   * constructor argument.
   */
  private final Provider<SessionStore> userSessionProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private UserRepositoryFactory(Provider<SessionStore> userSessionProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.userSessionProvider = userSessionProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(userSessionProvider.get(), sharedPreferenceRepositoryProvider.get());
  }

  public static UserRepositoryFactory create(Provider<SessionStore> userSessionProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new UserRepositoryFactory(userSessionProvider, sharedPreferenceRepositoryProvider);
  }

  public static UserRepository newInstance(SessionStore sessionStore,
      SharedPreferenceRepository sharedPreferenceRepository) {
    return new UserRepository(sessionStore, sharedPreferenceRepository);
  }
}
