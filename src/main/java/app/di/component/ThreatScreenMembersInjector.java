/*
 * Fills nine injected fields of a MainApplication instance from providers captured by create.
 * injectMembers resolves each provider once per call and passes the value to a static setter,
 * which assigns the application's field directly. The threat-related dependencies are injected
 * first and the coroutine scope and main dispatcher last. Each static setter can also be called on
 * its own to set a single field.
 */
package app.di.component;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import app.core.usecase.ExperimentationAnalyticsStore;
import app.flags.usecase.FeatureFlagManager;
import app.core.threat.SplunkLogger2;
import app.core.threat.ReceiverRegistration;
import seldeNo.qq5nN2.g7yON9.threat.ThreatEventQueue;
import app.selrorel.flow.ProfileLocaleManagerImpl;
import app.common.di.MainDispatcher;
import app.legal.LocationManager2;

public final class ThreatScreenMembersInjector implements MembersInjector<MainApplication> {
  /**
   * The three threat-related providers (queue, logger, receiver) are injected first, in the order
   * they are declared.
   */
  private final Provider<ThreatEventQueue> threatEventManagerProvider;

  private final Provider<SplunkLogger2> splunkLoggerProvider;

  private final Provider<ReceiverRegistration> threatEventReceiverProvider;

  private final Provider<LocationManager2> locationManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<ExperimentationAnalyticsStore> abTestManagerProvider;

  private final Provider<ProfileLocaleManagerImpl> userInteractorProvider;

  /**
   * The coroutine scope and main dispatcher providers are the last two that injectMembers
   * resolves.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * The constructor is private, so instances come only from create. It stores the providers
   * without calling them.
   */
  private ThreatScreenMembersInjector(Provider<ThreatEventQueue> threatEventManagerProvider,
      Provider<SplunkLogger2> splunkLoggerProvider,
      Provider<ReceiverRegistration> threatEventReceiverProvider,
      Provider<LocationManager2> locationManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<ExperimentationAnalyticsStore> abTestManagerProvider,
      Provider<ProfileLocaleManagerImpl> userInteractorProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.threatEventManagerProvider = threatEventManagerProvider;
    this.splunkLoggerProvider = splunkLoggerProvider;
    this.threatEventReceiverProvider = threatEventReceiverProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  public static MembersInjector<MainApplication> create(
      Provider<ThreatEventQueue> threatEventManagerProvider,
      Provider<SplunkLogger2> splunkLoggerProvider,
      Provider<ReceiverRegistration> threatEventReceiverProvider,
      Provider<LocationManager2> locationManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<ExperimentationAnalyticsStore> abTestManagerProvider,
      Provider<ProfileLocaleManagerImpl> userInteractorProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new ThreatScreenMembersInjector(threatEventManagerProvider, splunkLoggerProvider, threatEventReceiverProvider, locationManagerProvider, featureFlagManagerProvider, abTestManagerProvider, userInteractorProvider, coroutineScopeProvider, mainDispatcherProvider);
  }

  /**
   * Like every setter here, this one assigns directly with no null check and overwrites any
   * earlier value.
   */
  public static void injectUserInteractor(MainApplication instance,
      ProfileLocaleManagerImpl userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectCoroutineScope(MainApplication instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  public static void injectLocationManager(MainApplication instance,
      LocationManager2 locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectFeatureFlagManager(MainApplication instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  public static void injectAbTestManager(MainApplication instance,
      ExperimentationAnalyticsStore abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectSplunkLogger(MainApplication instance, SplunkLogger2 splunkLogger) {
    instance.splunkLogger = splunkLogger;
  }

  /**
   * The MainDispatcher qualifier marks which CoroutineDispatcher binding this field expects, so
   * the provider passed to create has to supply that qualified binding.
   */
  @MainDispatcher
  public static void injectMainDispatcher(MainApplication instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  public static void injectThreatEventManager(MainApplication instance,
      ThreatEventQueue threatEventManager) {
    instance.threatEventManager = threatEventManager;
  }

  public static void injectThreatEventReceiver(MainApplication instance,
      ReceiverRegistration threatEventReceiver) {
    instance.threatEventReceiver = threatEventReceiver;
  }

  /**
   * Every call pulls fresh values from all nine providers. Whether MainApplication shares
   * instances with other classes therefore depends on each provider's scope.
   */
  @Override
  public void injectMembers(MainApplication instance) {
    injectThreatEventManager(instance, threatEventManagerProvider.get());
    injectSplunkLogger(instance, splunkLoggerProvider.get());
    injectThreatEventReceiver(instance, threatEventReceiverProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }
}
