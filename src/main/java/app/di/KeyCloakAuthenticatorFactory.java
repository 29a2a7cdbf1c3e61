/*
 * Adapts a KeycloakAuthManager into an AuthResponseListener for Dagger: get takes the manager from
 * its provider and hands it to DependencyModuleCompanion.Companion.provideKeyCloakAuthenticator.
 * The provider is fixed once through create and read again on each get call. Whether two listeners
 * receive the same manager therefore depends on how that provider is bound, not on this factory.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import auth.keycloak.AuthResponseListener;
import auth.keycloak.KeycloakAuthManager;

/**
 * @see DependencyModuleCompanion.Companion#provideKeyCloakAuthenticator(KeycloakAuthManager)
 */
public final class KeyCloakAuthenticatorFactory implements Factory<AuthResponseListener> {
  private final Provider<KeycloakAuthManager> keyCloakAuthHelperProvider;

  private KeyCloakAuthenticatorFactory(
      Provider<KeycloakAuthManager> keyCloakAuthHelperProvider) {
    this.keyCloakAuthHelperProvider = keyCloakAuthHelperProvider;
  }

  @Override
  public AuthResponseListener get() {
    return provideKeyCloakAuthenticator(keyCloakAuthHelperProvider.get());
  }

  public static KeyCloakAuthenticatorFactory create(
      Provider<KeycloakAuthManager> keyCloakAuthHelperProvider) {
    return new KeyCloakAuthenticatorFactory(keyCloakAuthHelperProvider);
  }

  public static AuthResponseListener provideKeyCloakAuthenticator(
      KeycloakAuthManager keyCloakAuthHelper) {
    return Preconditions.checkNotNullFromProvides(DependencyModuleCompanion.Companion.provideKeyCloakAuthenticator(keyCloakAuthHelper));
  }
}
