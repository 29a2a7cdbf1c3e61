/*
 * Produces a PreferenceHelper through PrefsModule.provideSharedPreferencesHelper instead of the
 * helper's constructor. The SharedPreferences argument comes from a provider. The PreferenceHelper
 * it returns is the input type the repository factories take.
 */
package client.modules.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SharedPreferencesHelperModuleFactory implements Factory<PreferenceHelper> {
  private final PrefsModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private SharedPreferencesHelperModuleFactory(PrefsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferenceHelper get() {
    // The SharedPreferences is fetched on every get(), so repeated calls can give different
    // helpers unless that provider caches.
    return provideSharedPreferencesHelper(module, sharedPreferencesProvider.get());
  }

  public static SharedPreferencesHelperModuleFactory create(PrefsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesHelperModuleFactory(module, sharedPreferencesProvider);
  }

  public static PreferenceHelper provideSharedPreferencesHelper(PrefsModule instance,
      SharedPreferences sharedPreferences) {
    // A null result from the module method is turned into a NullPointerException here instead of
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferencesHelper(sharedPreferences));
  }
}
