/*
 * Builds a PreferenceHelper directly from a SharedPreferences object obtained through a provider.
 * Each get() resolves the SharedPreferences and passes it to newInstance, which just calls the
 * helper's constructor. Unlike the module-based variant, this path has no null check.
 */
package client.modules.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SharedPreferencesHelperFactory implements Factory<PreferenceHelper> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private SharedPreferencesHelperFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferenceHelper get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SharedPreferencesHelperFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesHelperFactory(sharedPreferencesProvider);
  }

  public static PreferenceHelper newInstance(SharedPreferences sharedPreferences) {
    return new PreferenceHelper(sharedPreferences);
  }
}
