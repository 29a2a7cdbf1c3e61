/*
 * Supplies the FirebaseRemoteConfig client by forwarding to
 * ProvidersModule.Companion.provideRemoteConfig, and fails with NullPointerException on a null
 * result.
 */
package app.core.di2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return provideRemoteConfig();
  }

  public static RemoteConfigFactory create() {
    // The factory holds no state, so create() always returns the same lazily built instance from
    // the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfig provideRemoteConfig() {
    return Preconditions.checkNotNullFromProvides(ProvidersModule.Companion.provideRemoteConfig());
  }

  private static final class InstanceHolder {
    static final RemoteConfigFactory INSTANCE = new RemoteConfigFactory();
  }
}
