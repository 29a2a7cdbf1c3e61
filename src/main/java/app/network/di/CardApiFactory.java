/*
 * Supplies a ContactlessCardApi from ContactlessCardModule.provideContactlessCardApi, built on the
 * Retrofit instance its Provider returns. The factory keeps only the Provider, so the Retrofit
 * lookup happens at get time, not at create time.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.remote.api.ContactlessCardApi;

import retrofit2.Retrofit;

public final class CardApiFactory implements Factory<ContactlessCardApi> {
  private final Provider<Retrofit> retrofitProvider;

  private CardApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactlessCardApi get() {
    return provideCardApi(retrofitProvider.get());
  }

  public static CardApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new CardApiFactory(retrofitProvider);
  }

  public static ContactlessCardApi provideCardApi(Retrofit retrofit) {
    // A null module result raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ContactlessCardModule.INSTANCE.provideContactlessCardApi(retrofit));
  }
}
