/*
 * Constructs ThreatBroadcastReceiver instances from a Context, a ThreatEventQueue and a
 * SplunkLogger2, each drawn from its own provider. get() resolves all three providers on every
 * call and builds a new receiver, so nothing is cached here; newInstance performs the same
 * construction for callers already holding the dependencies.
 */
package app.core.threat;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import seldeNo.qq5nN2.g7yON9.threat.ThreatEventQueue;

public final class ThreatEventHandlerFactory implements Factory<ThreatBroadcastReceiver> {
  private final Provider<Context> contextProvider;

  private final Provider<ThreatEventQueue> threatEventManagerProvider;

  private final Provider<SplunkLogger2> splunkLoggerProvider;

  private ThreatEventHandlerFactory(Provider<Context> contextProvider,
      Provider<ThreatEventQueue> threatEventManagerProvider,
      Provider<SplunkLogger2> splunkLoggerProvider) {
    this.contextProvider = contextProvider;
    this.threatEventManagerProvider = threatEventManagerProvider;
    this.splunkLoggerProvider = splunkLoggerProvider;
  }

  @Override
  public ThreatBroadcastReceiver get() {
    // Providers are resolved in argument order: context, then queue, then logger.
    return newInstance(contextProvider.get(), threatEventManagerProvider.get(), splunkLoggerProvider.get());
  }

  public static ThreatEventHandlerFactory create(Provider<Context> contextProvider,
      Provider<ThreatEventQueue> threatEventManagerProvider,
      Provider<SplunkLogger2> splunkLoggerProvider) {
    return new ThreatEventHandlerFactory(contextProvider, threatEventManagerProvider, splunkLoggerProvider);
  }

  public static ThreatBroadcastReceiver newInstance(Context context,
      ThreatEventQueue threatEventManager, SplunkLogger2 splunkLogger) {
    // No null check is applied here, unlike the module-backed factories; a constructor call cannot
    // yield null.
    return new ThreatBroadcastReceiver(context, threatEventManager, splunkLogger);
  }
}
