/*
 * Supplies a FaqRepository from StorageModule.provideLocalDataSource, using only an Android
 * Context fetched from the Provider at each get call.
 */
package app.network.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.factory.FaqRepository;

public final class LocalStoreFactory implements Factory<FaqRepository> {
  private final Provider<Context> contextProvider;

  private LocalStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FaqRepository get() {
    return provideLocalStore(contextProvider.get());
  }

  public static LocalStoreFactory create(Provider<Context> contextProvider) {
    return new LocalStoreFactory(contextProvider);
  }

  public static FaqRepository provideLocalStore(Context context) {
    // Throws a NullPointerException if the module yields null, so a FaqRepository consumer never
    // gets null.
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideLocalDataSource(context));
  }
}
