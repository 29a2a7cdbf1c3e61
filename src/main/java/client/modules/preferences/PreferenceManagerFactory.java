/*
 * Supplies a SharedPreferenceRepository by taking a PreferenceHelper from its provider and passing
 * it straight to the repository's constructor. The create method wraps the provider once. After
 * that, each get() resolves the helper again and builds a new repository.
 */
package client.modules.preferences;

import com.app.preferences.SharedPreferenceRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreferenceManagerFactory implements Factory<SharedPreferenceRepository> {
  private final Provider<PreferenceHelper> sharedPreferencesHelperProvider;

  private PreferenceManagerFactory(Provider<PreferenceHelper> sharedPreferencesHelperProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public SharedPreferenceRepository get() {
    // The helper is looked up on every call, so whether repositories share one helper depends on
    // how that provider is scoped.
    return newInstance(sharedPreferencesHelperProvider.get());
  }

  public static PreferenceManagerFactory create(
      Provider<PreferenceHelper> sharedPreferencesHelperProvider) {
    return new PreferenceManagerFactory(sharedPreferencesHelperProvider);
  }

  public static SharedPreferenceRepository newInstance(PreferenceHelper sharedPreferencesHelper) {
    return new SharedPreferenceRepository(sharedPreferencesHelper);
  }
}
