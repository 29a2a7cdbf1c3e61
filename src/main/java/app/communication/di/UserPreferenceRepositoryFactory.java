/*
 * Dagger factory for UserPreferenceRepository, which CommunicationModule assembles from an
 * ApolloDataSource, a CoroutineDispatcher and an AnalyticsHelper. The factory holds three
 * providers and keeps no instance of its own. Each get pulls one instance from every provider and
 * delegates to provideUserPreferenceRepository, which passes them to the module and checks the
 * result.
 */
package app.communication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.analytics2.AnalyticsHelper;
import app.settings.communication.ApolloDataSource;
import app.communication.data.UserPreferenceRepository;

public final class UserPreferenceRepositoryFactory implements Factory<UserPreferenceRepository> {
  private final Provider<ApolloDataSource> userPreferenceRemoteServiceProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private UserPreferenceRepositoryFactory(
      Provider<ApolloDataSource> userPreferenceRemoteServiceProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.userPreferenceRemoteServiceProvider = userPreferenceRemoteServiceProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public UserPreferenceRepository get() {
    // Each provider is queried in parameter order on every call, so an unscoped dependency gives
    // each repository a new instance.
    return provideUserPreferenceRepository(userPreferenceRemoteServiceProvider.get(), coroutineDispatcherProvider.get(), analyticsHelperProvider.get());
  }

  public static UserPreferenceRepositoryFactory create(
      Provider<ApolloDataSource> userPreferenceRemoteServiceProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new UserPreferenceRepositoryFactory(userPreferenceRemoteServiceProvider, coroutineDispatcherProvider, analyticsHelperProvider);
  }

  /**
   * Can be called directly with ready instances. A null from the module raises a
   * NullPointerException here rather than reaching the repository's consumers.
   */
  public static UserPreferenceRepository provideUserPreferenceRepository(
      ApolloDataSource userPreferenceRemoteService, CoroutineDispatcher coroutineDispatcher,
      AnalyticsHelper analytics) {
    return Preconditions.checkNotNullFromProvides(CommunicationModule.INSTANCE.provideUserPreferenceRepository(userPreferenceRemoteService, coroutineDispatcher, analytics));
  }
}
