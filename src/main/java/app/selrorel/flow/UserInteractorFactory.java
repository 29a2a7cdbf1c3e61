/*
 * Assembles a ProfileLocaleManagerImpl from a Context, a UserRepository and a ProfileStateMapper.
 * Each of the three providers is held in a field. get() resolves them in that order and forwards
 * the results to newInstance, which constructs a new manager on every call.
 */
package app.selrorel.flow;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.settings.communication.UserRepository;
import app.profile.mapping.ProfileStateMapper;

public final class UserInteractorFactory implements Factory<ProfileLocaleManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Typed as ProfileStateMapper despite its field name; it feeds the third constructor argument.
   */
  private final Provider<ProfileStateMapper> mapUserDataProvider;

  private UserInteractorFactory(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProfileStateMapper> mapUserDataProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mapUserDataProvider = mapUserDataProvider;
  }

  @Override
  public ProfileLocaleManagerImpl get() {
    return newInstance(contextProvider.get(), userRepositoryProvider.get(), mapUserDataProvider.get());
  }

  public static UserInteractorFactory create(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProfileStateMapper> mapUserDataProvider) {
    return new UserInteractorFactory(contextProvider, userRepositoryProvider, mapUserDataProvider);
  }

  /**
   * Passes the arguments straight through in the order context, repository, mapper, and adds
   * nothing of its own.
   */
  public static ProfileLocaleManagerImpl newInstance(Context context, UserRepository userRepository,
      ProfileStateMapper profileStateMapper) {
    return new ProfileLocaleManagerImpl(context, userRepository, profileStateMapper);
  }
}
