/*
 * Builds the RevealedCardDetailsDataSource type that CardsCoordinatorFactory consumes, giving
 * CardsModule an Encryptor taken from its provider on each get().
 */
package app.cards.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.crypto.Encryptor;
import app.cards.selection.RevealedCardDetailsDataSource;

public final class RevealedCardDetailsDataSourceFactory implements Factory<RevealedCardDetailsDataSource> {
  /**
   * Kept as a provider so the Encryptor is resolved only when a data source is requested, not when
   * the factory is created.
   */
  private final Provider<Encryptor> encryptorProvider;

  private RevealedCardDetailsDataSourceFactory(Provider<Encryptor> encryptorProvider) {
    this.encryptorProvider = encryptorProvider;
  }

  @Override
  public RevealedCardDetailsDataSource get() {
    return provideRevealedCardDetailsDataSource(encryptorProvider.get());
  }

  public static RevealedCardDetailsDataSourceFactory create(
      Provider<Encryptor> encryptorProvider) {
    return new RevealedCardDetailsDataSourceFactory(encryptorProvider);
  }

  public static RevealedCardDetailsDataSource provideRevealedCardDetailsDataSource(
      Encryptor encryptor) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(CardsModule.INSTANCE.provideRevealedCardDetailsDataSource(encryptor));
  }
}
