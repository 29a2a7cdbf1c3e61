/*
 * Exposes a ThreatEventQueueImpl as the ThreatEventQueue binding by routing it through
 * ThreatModule.INSTANCE.provideThreatManager; create() only stores the provider, and the
 * implementation is fetched on each get().
 */
package app.core.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import seldeNo.qq5nN2.g7yON9.threat.ThreatEventQueue;
import seldeNo.qq5nN2.g7yON9.threat.ThreatEventQueueImpl;

public final class ThreatEventManagerFactory implements Factory<ThreatEventQueue> {
  private final Provider<ThreatEventQueueImpl> threatEventManagerProvider;

  private ThreatEventManagerFactory(Provider<ThreatEventQueueImpl> threatEventManagerProvider) {
    this.threatEventManagerProvider = threatEventManagerProvider;
  }

  @Override
  public ThreatEventQueue get() {
    return provideThreatEventManager(threatEventManagerProvider.get());
  }

  public static ThreatEventManagerFactory create(
      Provider<ThreatEventQueueImpl> threatEventManagerProvider) {
    return new ThreatEventManagerFactory(threatEventManagerProvider);
  }

  public static ThreatEventQueue provideThreatEventManager(
      ThreatEventQueueImpl threatEventManager) {
    // checkNotNullFromProvides throws when the module method returns null, so callers can rely on
    // a non-null queue.
    return Preconditions.checkNotNullFromProvides(ThreatModule.INSTANCE.provideThreatManager(threatEventManager));
  }
}
