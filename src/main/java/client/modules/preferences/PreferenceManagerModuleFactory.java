/*
 * Supplies a SharedPreferenceRepository by calling PrefsModule.providePreferenceManager with a
 * PreferenceHelper taken from a provider. The module instance and the provider are fixed when
 * create runs. Each get() resolves the helper and then calls the static providePreferenceManager,
 * which callers can also use directly when they already hold a module and a helper.
 */
package client.modules.preferences;

import com.app.preferences.SharedPreferenceRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PreferenceManagerModuleFactory implements Factory<SharedPreferenceRepository> {
  private final PrefsModule module;

  private final Provider<PreferenceHelper> sharedPreferenceHelperProvider;

  private PreferenceManagerModuleFactory(PrefsModule module,
      Provider<PreferenceHelper> sharedPreferenceHelperProvider) {
    this.module = module;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public SharedPreferenceRepository get() {
    return providePreferenceManager(module, sharedPreferenceHelperProvider.get());
  }

  public static PreferenceManagerModuleFactory create(PrefsModule module,
      Provider<PreferenceHelper> sharedPreferenceHelperProvider) {
    return new PreferenceManagerModuleFactory(module, sharedPreferenceHelperProvider);
  }

  public static SharedPreferenceRepository providePreferenceManager(PrefsModule instance,
      PreferenceHelper sharedPreferenceHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no null repository is handed out.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceManager(sharedPreferenceHelper));
  }
}
