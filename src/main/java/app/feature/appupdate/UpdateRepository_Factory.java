/*
 * Builds an AppUpdateHelper for Dagger by calling its constructor directly with an
 * AppUpdateManager; get resolves the manager provider each time, so every call constructs a new
 * helper.
 */
package app.feature.appupdate;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateRepository_Factory implements Factory<AppUpdateHelper> {
    private final Provider<AppUpdateManager> appUpdateManagerProvider;

    private UpdateRepository_Factory(Provider<AppUpdateManager> appUpdateManagerProvider) {
        this.appUpdateManagerProvider = appUpdateManagerProvider;
    }

    @Override
    public AppUpdateHelper get() {
        return newInstance(appUpdateManagerProvider.get());
    }

    public static UpdateRepository_Factory create(Provider<AppUpdateManager> appUpdateManagerProvider) {
        return new UpdateRepository_Factory(appUpdateManagerProvider);
    }

    /**
     * Static entry point that skips the provider, for callers that already hold a manager.
     */
    public static AppUpdateHelper newInstance(AppUpdateManager appUpdateManager) {
        return new AppUpdateHelper(appUpdateManager);
    }
}
