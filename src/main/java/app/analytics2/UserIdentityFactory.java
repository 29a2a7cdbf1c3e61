/*
 * Supplies UserIdentity objects backed by a SharedPreferenceRepository. create only wraps the
 * provider and does no work until get is called. Each get then asks the provider for the
 * repository and constructs a new UserIdentity around it through newInstance.
 */
package app.analytics2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.app.preferences.SharedPreferenceRepository;

public final class UserIdentityFactory implements Factory<UserIdentity> {
  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private UserIdentityFactory(Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  @Override
  public UserIdentity get() {
    return newInstance(sharedPreferenceRepositoryProvider.get());
  }

  public static UserIdentityFactory create(
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new UserIdentityFactory(sharedPreferenceRepositoryProvider);
  }

  public static UserIdentity newInstance(
      SharedPreferenceRepository sharedPreferenceRepository) {
    return new UserIdentity(sharedPreferenceRepository);
  }
}
