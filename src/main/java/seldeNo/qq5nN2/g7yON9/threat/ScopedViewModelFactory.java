/*
 * Creates a new ThreatEventQueueImpl on each get call, passing it the CoroutineScope taken from
 * the provider at that moment. create only stores the provider, and newInstance constructs the
 * object directly.
 */
package seldeNo.qq5nN2.g7yON9.threat;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedViewModelFactory implements Factory<ThreatEventQueueImpl> {
  private final Provider<CoroutineScope> scopeProvider;

  private ScopedViewModelFactory(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ThreatEventQueueImpl get() {
    return newInstance(scopeProvider.get());
  }

  public static ScopedViewModelFactory create(Provider<CoroutineScope> scopeProvider) {
    return new ScopedViewModelFactory(scopeProvider);
  }

  /**
   * Every call returns a separate instance; nothing is cached here.
   */
  public static ThreatEventQueueImpl newInstance(CoroutineScope scope) {
    return new ThreatEventQueueImpl(scope);
  }
}
