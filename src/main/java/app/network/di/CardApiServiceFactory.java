/*
 * Supplies a CardService from CardModule.provideCardApi, built on the Retrofit instance its
 * Provider returns. CardRepositoryFactory and CardUseCaseFactory both take a CardService, the type
 * this factory yields.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.remote.api.CardService;

import retrofit2.Retrofit;

public final class CardApiServiceFactory implements Factory<CardService> {
  private final Provider<Retrofit> retrofitProvider;

  private CardApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CardService get() {
    return provideCardApiService(retrofitProvider.get());
  }

  public static CardApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new CardApiServiceFactory(retrofitProvider);
  }

  public static CardService provideCardApiService(Retrofit retrofit) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CardModule.INSTANCE.provideCardApi(retrofit));
  }
}
