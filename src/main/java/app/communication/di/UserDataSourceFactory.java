/*
 * Dagger factory that produces a ProfileLocaleManager from an Android Context, a UserRepository
 * and a ProfileStateMapper. The three providers are held from create and queried only inside get,
 * in the order context, repository, mapper. provideUserDataSource then hands those instances to
 * CommunicationModule.
 */
package app.communication.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.settings.communication.UserRepository;
import app.selrorel.flow.ProfileLocaleManager;
import app.profile.mapping.ProfileStateMapper;

public final class UserDataSourceFactory implements Factory<ProfileLocaleManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProfileStateMapper> mapUserDataProvider;

  private UserDataSourceFactory(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProfileStateMapper> mapUserDataProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mapUserDataProvider = mapUserDataProvider;
  }

  @Override
  public ProfileLocaleManager get() {
    return provideUserDataSource(contextProvider.get(), userRepositoryProvider.get(), mapUserDataProvider.get());
  }

  public static UserDataSourceFactory create(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProfileStateMapper> mapUserDataProvider) {
    return new UserDataSourceFactory(contextProvider, userRepositoryProvider, mapUserDataProvider);
  }

  /**
   * Nothing is cached: every call returns whatever the module method returns for these arguments.
   * checkNotNullFromProvides turns a null result into a NullPointerException rather than an
   * injected null.
   */
  public static ProfileLocaleManager provideUserDataSource(Context context,
      UserRepository userRepository, ProfileStateMapper profileMapper) {
    return Preconditions.checkNotNullFromProvides(CommunicationModule.INSTANCE.provideUserDataSource(context, userRepository, profileMapper));
  }
}
