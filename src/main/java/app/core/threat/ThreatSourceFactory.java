/*
 * Creates SplunkLogger instances from a CoroutineScope, a FeatureFlagManager, an OkHttpClient and
 * a Context. The four providers are stored at create() time and only queried inside get(), which
 * then calls newInstance; every get() therefore builds a fresh SplunkLogger, and any sharing
 * depends on how the providers and the consuming binding are scoped.
 */
package app.core.threat;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import app.flags.usecase.FeatureFlagManager;

import okhttp3.OkHttpClient;

public final class ThreatSourceFactory implements Factory<SplunkLogger> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Context> contextProvider;

  private ThreatSourceFactory(Provider<CoroutineScope> scopeProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    this.scopeProvider = scopeProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SplunkLogger get() {
    // Argument order must match the SplunkLogger constructor: scope, flag manager, client,
    // context, with the Context last, unlike the other factories here.
    return newInstance(scopeProvider.get(), featureFlagManagerProvider.get(), clientProvider.get(), contextProvider.get());
  }

  public static ThreatSourceFactory create(Provider<CoroutineScope> scopeProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    return new ThreatSourceFactory(scopeProvider, featureFlagManagerProvider, clientProvider, contextProvider);
  }

  public static SplunkLogger newInstance(CoroutineScope scope,
      FeatureFlagManager featureFlagManager, OkHttpClient client, Context context) {
    return new SplunkLogger(scope, featureFlagManager, client, context);
  }
}
