/*
 * Supplies an AppUpdateManager to Dagger: create stores a Context provider, and each get pulls a
 * Context from it and hands it to AppUpdateModule.INSTANCE through the static
 * provideAppUpdateManager.
 */
package app.feature.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppUpdateManagerModule_ProvideAppUpdateManagerFactory implements Factory<AppUpdateManager> {
    private final Provider<Context> contextProvider;

    private AppUpdateManagerModule_ProvideAppUpdateManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AppUpdateManager get() {
        return provideAppUpdateManager(contextProvider.get());
    }

    public static AppUpdateManagerModule_ProvideAppUpdateManagerFactory create(
            Provider<Context> contextProvider) {
        return new AppUpdateManagerModule_ProvideAppUpdateManagerFactory(contextProvider);
    }

    public static AppUpdateManager provideAppUpdateManager(Context context) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // get never yields null; the static form also lets a caller that already holds a Context
        // skip the provider.
        return Preconditions.checkNotNullFromProvides(AppUpdateModule.INSTANCE.provideAppUpdateManager(context));
    }
}
