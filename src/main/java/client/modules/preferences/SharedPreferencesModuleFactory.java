/*
 * Obtains the SharedPreferences object by passing a Context from its provider to
 * PrefsModule.provideSharedPreferences. Its output is the input type the helper factories take.
 * Their PreferenceHelper in turn feeds the repository factories, so this is the first step of that
 * chain.
 */
package client.modules.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SharedPreferencesModuleFactory implements Factory<SharedPreferences> {
  private final PrefsModule module;

  private final Provider<Context> contextProvider;

  private SharedPreferencesModuleFactory(PrefsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesModuleFactory create(PrefsModule module,
      Provider<Context> contextProvider) {
    return new SharedPreferencesModuleFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(PrefsModule instance, Context context) {
    // Rejects a null return from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
