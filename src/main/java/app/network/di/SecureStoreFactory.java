/*
 * Supplies an IssuerContentRepository from CardRepositoryModule.provideCardRepository, which takes
 * an Android Context and an AnalyticsHelper. get resolves the Context first, then the helper, and
 * passes both to the static provide method. AnalyticsHelper is also the sole input of
 * AnalyticsRepositoryFactory and AnalyticsUseCaseFactory.
 */
package app.network.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics2.AnalyticsHelper;
import app.factory.IssuerContentRepository;

public final class SecureStoreFactory implements Factory<IssuerContentRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Second module argument, fetched after the Context on each get call.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private SecureStoreFactory(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.contextProvider = contextProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public IssuerContentRepository get() {
    return provideSecureStore(contextProvider.get(), analyticsHelperProvider.get());
  }

  public static SecureStoreFactory create(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new SecureStoreFactory(contextProvider, analyticsHelperProvider);
  }

  public static IssuerContentRepository provideSecureStore(Context context,
      AnalyticsHelper analyticsHelper) {
    // A null repository from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CardRepositoryModule.INSTANCE.provideCardRepository(context, analyticsHelper));
  }
}
