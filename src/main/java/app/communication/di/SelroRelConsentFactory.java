/*
 * Dagger factory that supplies a Clearable built by CommunicationModule from a
 * UserPreferenceRepository. get resolves the repository from its provider on every call.
 * provideSelroRelConsent turns a null module result into a NullPointerException through
 * checkNotNullFromProvides instead of injecting null.
 */
package app.communication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.communication.data.UserPreferenceRepository;
import app.core.di3.Clearable;

public final class SelroRelConsentFactory implements Factory<Clearable> {
  private final Provider<UserPreferenceRepository> repoProvider;

  private SelroRelConsentFactory(Provider<UserPreferenceRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public Clearable get() {
    return provideSelroRelConsent(repoProvider.get());
  }

  public static SelroRelConsentFactory create(
      Provider<UserPreferenceRepository> repoProvider) {
    return new SelroRelConsentFactory(repoProvider);
  }

  public static Clearable provideSelroRelConsent(UserPreferenceRepository repo) {
    return Preconditions.checkNotNullFromProvides(CommunicationModule.INSTANCE.provideSelroRelConsent(repo));
  }
}
