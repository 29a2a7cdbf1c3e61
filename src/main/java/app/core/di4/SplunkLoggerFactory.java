/*
 * Turns the SplunkLogger from the injected provider into the SplunkLogger2 binding by passing it
 * through NetworkModule.INSTANCE.provideNetworkSink.
 */
package app.core.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.core.threat.SplunkLogger;
import app.core.threat.SplunkLogger2;

public final class SplunkLoggerFactory implements Factory<SplunkLogger2> {
  private final Provider<SplunkLogger> implProvider;

  private SplunkLoggerFactory(Provider<SplunkLogger> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public SplunkLogger2 get() {
    // The provider is queried on every get(), so whether the SplunkLogger is shared depends on the
    // provider's scoping.
    return provideSplunkLogger(implProvider.get());
  }

  public static SplunkLoggerFactory create(Provider<SplunkLogger> implProvider) {
    return new SplunkLoggerFactory(implProvider);
  }

  public static SplunkLogger2 provideSplunkLogger(SplunkLogger impl) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkSink(impl));
  }
}
