/*
 * Assembles the RemoteConfigRepository from four injected inputs: the FirebaseRemoteConfig client,
 * a LocationManager2, an AnalyticsTracker and a CoroutineScope. create() stores the four
 * Providers. Each get() resolves all four and forwards them, in that order, to
 * ProvidersModule.Companion.provideRemoteConfigRepository. The static provide method can also be
 * called directly with ready objects, bypassing the Providers.
 */
package app.core.di2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import app.main.analytics.tracker.AnalyticsTracker;
import app.core.repository.RemoteConfigRepository;
import app.legal.LocationManager2;

public final class ProvideRemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
  private final Provider<FirebaseRemoteConfig> configProvider;

  private final Provider<LocationManager2> locationManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private ProvideRemoteConfigRepositoryFactory(Provider<FirebaseRemoteConfig> configProvider,
      Provider<LocationManager2> locationManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.configProvider = configProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    // Resolves the four providers left to right on every call. Nothing is cached in this factory,
    // so a repeated get() repeats the module call.
    return provideRemoteConfigRepository(configProvider.get(), locationManagerProvider.get(), analyticsProvider.get(), coroutineScopeProvider.get());
  }

  public static ProvideRemoteConfigRepositoryFactory create(
      Provider<FirebaseRemoteConfig> configProvider,
      Provider<LocationManager2> locationManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ProvideRemoteConfigRepositoryFactory(configProvider, locationManagerProvider, analyticsProvider, coroutineScopeProvider);
  }

  public static RemoteConfigRepository provideRemoteConfigRepository(
      FirebaseRemoteConfig config, LocationManager2 locationManager, AnalyticsTracker analytics,
      CoroutineScope coroutineScope) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // rather than inject null.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.Companion.provideRemoteConfigRepository(config, locationManager, analytics, coroutineScope));
  }
}
