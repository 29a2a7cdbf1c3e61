/*
 * Produces a CommunicationPreferencesRepository, which is the type the Factory parameter declares,
 * even though the class name speaks of a user preference repository. get() resolves the remote
 * service, the coroutine dispatcher and the Analytics instance from their providers in that order.
 * It passes them to newInstance, which constructs a new repository on every call.
 */
package app.settings.communication;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.app.analytics.tracking.Analytics;

public final class UserPreferenceRepositoryFactory implements Factory<CommunicationPreferencesRepository> {
  private final Provider<UserPreferenceRemoteService> userPreferenceRemoteServiceProvider;

  /**
   * Supplies the dispatcher passed as the second constructor argument, between the remote service
   * and Analytics.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Analytics> analyticsProvider;

  private UserPreferenceRepositoryFactory(
      Provider<UserPreferenceRemoteService> userPreferenceRemoteServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Analytics> analyticsProvider) {
    this.userPreferenceRemoteServiceProvider = userPreferenceRemoteServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CommunicationPreferencesRepository get() {
    // Each call pulls from all three providers once, so an unscoped provider gives every
    // repository its own dependency instance.
    return newInstance(userPreferenceRemoteServiceProvider.get(), ioDispatcherProvider.get(), analyticsProvider.get());
  }

  public static UserPreferenceRepositoryFactory create(
      Provider<UserPreferenceRemoteService> userPreferenceRemoteServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Analytics> analyticsProvider) {
    return new UserPreferenceRepositoryFactory(userPreferenceRemoteServiceProvider, ioDispatcherProvider, analyticsProvider);
  }

  public static CommunicationPreferencesRepository newInstance(
      UserPreferenceRemoteService userPreferenceRemoteService, CoroutineDispatcher ioDispatcher,
      Analytics analytics) {
    return new CommunicationPreferencesRepository(userPreferenceRemoteService, ioDispatcher, analytics);
  }
}
