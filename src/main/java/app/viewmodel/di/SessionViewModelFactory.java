/*
 * Creates a CommunicationPreferencesViewModel in two steps. First, newInstance runs the
 * constructor with the feature flag manager, the SelroRel interactor, the session event emitter
 * and the dispatcher. Then get() sets the Analytics and Context members through
 * AnalyticsContextMembersInjector. Each of the six providers held in fields is resolved once per
 * get() call. Code that calls newInstance directly receives a view model without those two
 * members, while SessionViewModelMembersInjector performs the same two assignments on an existing
 * instance.
 */
package app.viewmodel.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.app.analytics.tracking.Analytics;
import app.flags.usecase.FeatureFlagManager;
import app.selrorel.flow.SelroRelInteractor;
import app.session.ui.AnalyticsContextMembersInjector;
import app.session.ui.SessionEventEmitter;

public final class SessionViewModelFactory implements Factory<CommunicationPreferencesViewModel> {
  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<SelroRelInteractor> selroRelInteractorProvider;

  private final Provider<SessionEventEmitter> sessionEventEmitterProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private SessionViewModelFactory(Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<SelroRelInteractor> selroRelInteractorProvider,
      Provider<SessionEventEmitter> sessionEventEmitterProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.selroRelInteractorProvider = selroRelInteractorProvider;
    this.sessionEventEmitterProvider = sessionEventEmitterProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public CommunicationPreferencesViewModel get() {
    // Only four of the six providers feed the constructor; Analytics and Context are not
    // constructor parameters and are applied after the object exists.
    CommunicationPreferencesViewModel instance = newInstance(featureFlagManagerProvider.get(), selroRelInteractorProvider.get(), sessionEventEmitterProvider.get(), dispatcherProvider.get());
    // These setters write into the constructed instance, so they must follow newInstance; without
    // them this factory would return a view model with no analytics or context set.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    return instance;
  }

  public static SessionViewModelFactory create(
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<SelroRelInteractor> selroRelInteractorProvider,
      Provider<SessionEventEmitter> sessionEventEmitterProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new SessionViewModelFactory(featureFlagManagerProvider, selroRelInteractorProvider, sessionEventEmitterProvider, dispatcherProvider, analyticsProvider, mContextProvider);
  }

  /**
   * Leaves analytics and context unset, so callers taking this path must apply them separately,
   * for example through the members injector.
   */
  public static CommunicationPreferencesViewModel newInstance(
      FeatureFlagManager featureFlagManager, SelroRelInteractor selroRelInteractor,
      SessionEventEmitter sessionEventEmitter, CoroutineDispatcher dispatcher) {
    return new CommunicationPreferencesViewModel(featureFlagManager, selroRelInteractor, sessionEventEmitter, dispatcher);
  }
}
