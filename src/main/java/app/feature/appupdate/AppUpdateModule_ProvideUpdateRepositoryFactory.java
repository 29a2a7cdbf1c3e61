/*
 * Supplies an AppUpdateHelper to Dagger: get resolves an AppUpdateManager from the stored provider
 * and passes it to AppUpdateModule.INSTANCE.provideUpdateRepository, which decides how the helper
 * is built.
 */
package app.feature.appupdate;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppUpdateModule_ProvideUpdateRepositoryFactory implements Factory<AppUpdateHelper> {
  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private AppUpdateModule_ProvideUpdateRepositoryFactory(
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    this.appUpdateManagerProvider = appUpdateManagerProvider;
  }

  @Override
  public AppUpdateHelper get() {
    return provideUpdateRepository(appUpdateManagerProvider.get());
  }

  public static AppUpdateModule_ProvideUpdateRepositoryFactory create(
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    return new AppUpdateModule_ProvideUpdateRepositoryFactory(appUpdateManagerProvider);
  }

  public static AppUpdateHelper provideUpdateRepository(AppUpdateManager appUpdateManager) {
    // The module result goes through checkNotNullFromProvides, which throws a NullPointerException
    // on null, so get never hands out a null helper.
    return Preconditions.checkNotNullFromProvides(AppUpdateModule.INSTANCE.provideUpdateRepository(appUpdateManager));
  }
}
