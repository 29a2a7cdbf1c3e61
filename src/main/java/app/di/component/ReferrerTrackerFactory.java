/*
 * Builds ReferrerTracker instances in two steps. newInstance passes six dependencies to the
 * tracker's constructor, then get sets analytics and context on the new object through
 * AnalyticsContextMembersInjector. Providers are stored when the factory is created and resolved
 * again on every get, so each call yields a new tracker. The last two providers serve only the
 * post-construction step, which is the same step ReferrerTrackerMembersInjector performs on an
 * existing tracker.
 */
package app.di.component;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.app.analytics.tracking.AnalyticsLogger;
import app.contactless.payment.UrlTransformer;
import app.contactless.payment.CrashReporter;
import app.selrorel.flow.ProfileLocaleManagerImpl;
import app.session.ui.AnalyticsContextMembersInjector;
import com.app.preferences.SharedPreferenceRepository;

public final class ReferrerTrackerFactory implements Factory<ReferrerTracker> {
  private final Provider<InstallReferrerClient> referrerClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SharedPreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CrashReporter> logRMSErrorAnalyticsUseCaseProvider;

  private final Provider<UrlTransformer> getRedirectedUrlForValidTokenUseCaseProvider;

  private final Provider<ProfileLocaleManagerImpl> profileInteractorProvider;

  private final Provider<AnalyticsLogger> analyticsProvider;

  private final Provider<Context> mContextProvider;

  /**
   * The constructor is private, so create is the only way to obtain a factory. Storing the
   * providers resolves none of them.
   */
  private ReferrerTrackerFactory(Provider<InstallReferrerClient> referrerClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferenceRepository> preferenceRepositoryProvider,
      Provider<CrashReporter> logRMSErrorAnalyticsUseCaseProvider,
      Provider<UrlTransformer> getRedirectedUrlForValidTokenUseCaseProvider,
      Provider<ProfileLocaleManagerImpl> profileInteractorProvider,
      Provider<AnalyticsLogger> analyticsProvider, Provider<Context> mContextProvider) {
    this.referrerClientProvider = referrerClientProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.logRMSErrorAnalyticsUseCaseProvider = logRMSErrorAnalyticsUseCaseProvider;
    this.getRedirectedUrlForValidTokenUseCaseProvider = getRedirectedUrlForValidTokenUseCaseProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  public static ReferrerTrackerFactory create(
      Provider<InstallReferrerClient> referrerClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferenceRepository> preferenceRepositoryProvider,
      Provider<CrashReporter> logRMSErrorAnalyticsUseCaseProvider,
      Provider<UrlTransformer> getRedirectedUrlForValidTokenUseCaseProvider,
      Provider<ProfileLocaleManagerImpl> profileInteractorProvider,
      Provider<AnalyticsLogger> analyticsProvider, Provider<Context> mContextProvider) {
    return new ReferrerTrackerFactory(referrerClientProvider, dispatcherProvider, preferenceRepositoryProvider, logRMSErrorAnalyticsUseCaseProvider, getRedirectedUrlForValidTokenUseCaseProvider, profileInteractorProvider, analyticsProvider, mContextProvider);
  }

  /**
   * Builds the tracker without analytics or context. A caller using this method directly must set
   * both afterwards, as get does.
   */
  public static ReferrerTracker newInstance(InstallReferrerClient referrerClient,
      CoroutineDispatcher dispatcher, SharedPreferenceRepository preferenceRepository,
      CrashReporter logRMSErrorAnalyticsUseCase,
      UrlTransformer getRedirectedUrlForValidTokenUseCase,
      ProfileLocaleManagerImpl profileInteractor) {
    return new ReferrerTracker(referrerClient, dispatcher, preferenceRepository, logRMSErrorAnalyticsUseCase, getRedirectedUrlForValidTokenUseCase, profileInteractor);
  }

  @Override
  public ReferrerTracker get() {
    // Each of the six constructor providers is resolved once per call, in constructor-argument
    // order.
    ReferrerTracker instance = newInstance(referrerClientProvider.get(), dispatcherProvider.get(), preferenceRepositoryProvider.get(), logRMSErrorAnalyticsUseCaseProvider.get(), getRedirectedUrlForValidTokenUseCaseProvider.get(), profileInteractorProvider.get());
    // Analytics and context are assigned only after construction, so neither is set yet while the
    // ReferrerTracker constructor runs.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    return  instance;
  }
}
