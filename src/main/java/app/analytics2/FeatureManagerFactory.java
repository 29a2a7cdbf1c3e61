/*
 * Builds AnalyticsFeatureFlags from three inputs: a set of enabled AnalyticsProvider values, an
 * event prefix string and a map from AnalyticsProvider to arbitrary keys. The providers are stored
 * at create time and resolved on every get. get forwards the results unchanged to newInstance and
 * thus to the AnalyticsFeatureFlags constructor.
 */
package app.analytics2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

public final class FeatureManagerFactory implements Factory<AnalyticsFeatureFlags> {
  private final Provider<Set<? extends AnalyticsProvider>> enabledFeaturesProvider;

  /**
   * Resolved again on each get, so every new flags object receives the provider's current prefix.
   */
  private final Provider<String> eventPrefixProvider;

  /**
   * Map values are typed Object, so each provider can be paired with a key of any kind.
   */
  private final Provider<Map<AnalyticsProvider, Object>> featureKeysProvider;

  private FeatureManagerFactory(Provider<Set<? extends AnalyticsProvider>> enabledFeaturesProvider,
      Provider<String> eventPrefixProvider,
      Provider<Map<AnalyticsProvider, Object>> featureKeysProvider) {
    this.enabledFeaturesProvider = enabledFeaturesProvider;
    this.eventPrefixProvider = eventPrefixProvider;
    this.featureKeysProvider = featureKeysProvider;
  }

  @Override
  public AnalyticsFeatureFlags get() {
    return newInstance(enabledFeaturesProvider.get(), eventPrefixProvider.get(), featureKeysProvider.get());
  }

  public static FeatureManagerFactory create(Provider<Set<? extends AnalyticsProvider>> enabledFeaturesProvider,
      Provider<String> eventPrefixProvider,
      Provider<Map<AnalyticsProvider, Object>> featureKeysProvider) {
    return new FeatureManagerFactory(enabledFeaturesProvider, eventPrefixProvider, featureKeysProvider);
  }

  public static AnalyticsFeatureFlags newInstance(Set<? extends AnalyticsProvider> enabledFeatures, String eventPrefix, Map<AnalyticsProvider, Object> featureKeys) {
    return new AnalyticsFeatureFlags(enabledFeatures, eventPrefix, featureKeys);
  }
}
