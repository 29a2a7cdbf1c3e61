/*
 * Builds the ReceiverRegistration binding: each get() pulls a ThreatBroadcastReceiver from its
 * provider and hands it to ThreatModule.INSTANCE.provideThreatEventHandler, rejecting a null
 * result.
 */
package app.core.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.core.threat.ReceiverRegistration;
import app.core.threat.ThreatBroadcastReceiver;

public final class ThreatEventListenerFactory implements Factory<ReceiverRegistration> {
  /**
   * Read at get() time rather than at construction, so building the factory does not build the
   * receiver.
   */
  private final Provider<ThreatBroadcastReceiver> threatEventReceiverProvider;

  private ThreatEventListenerFactory(Provider<ThreatBroadcastReceiver> threatEventReceiverProvider) {
    this.threatEventReceiverProvider = threatEventReceiverProvider;
  }

  @Override
  public ReceiverRegistration get() {
    return provideThreatEventListener(threatEventReceiverProvider.get());
  }

  public static ThreatEventListenerFactory create(
      Provider<ThreatBroadcastReceiver> threatEventReceiverProvider) {
    return new ThreatEventListenerFactory(threatEventReceiverProvider);
  }

  public static ReceiverRegistration provideThreatEventListener(
      ThreatBroadcastReceiver threatEventReceiver) {
    // A null from the module raises an exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(ThreatModule.INSTANCE.provideThreatEventHandler(threatEventReceiver));
  }
}
