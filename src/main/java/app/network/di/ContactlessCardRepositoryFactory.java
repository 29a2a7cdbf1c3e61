/*
 * Supplies a ProxyCardService from ContactlessCardModule.provideContactlessCardRepository, fed by
 * a ContactlessCardApi. That API type is what CardApiFactory builds from Retrofit. When those
 * factories are bound together, the chain runs from Retrofit to ContactlessCardApi to
 * ProxyCardService.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.remote.api.ContactlessCardApi;
import app.factory.ProxyCardService;

public final class ContactlessCardRepositoryFactory implements Factory<ProxyCardService> {
  private final Provider<ContactlessCardApi> contactlessCardApiProvider;

  private ContactlessCardRepositoryFactory(
      Provider<ContactlessCardApi> contactlessCardApiProvider) {
    this.contactlessCardApiProvider = contactlessCardApiProvider;
  }

  @Override
  public ProxyCardService get() {
    return provideContactlessCardRepository(contactlessCardApiProvider.get());
  }

  public static ContactlessCardRepositoryFactory create(
      Provider<ContactlessCardApi> contactlessCardApiProvider) {
    return new ContactlessCardRepositoryFactory(contactlessCardApiProvider);
  }

  public static ProxyCardService provideContactlessCardRepository(
      ContactlessCardApi contactlessCardApi) {
    // A null from the module is turned into a NullPointerException, so consumers never see null.
    return Preconditions.checkNotNullFromProvides(ContactlessCardModule.INSTANCE.provideContactlessCardRepository(contactlessCardApi));
  }
}
