/*
 * Fills the injected fields of an AuthActivity from nine providers that are captured when the
 * injector is built. The constructor is private, so instances come only from create. injectMembers
 * calls get() on each provider once per activity and passes the result to a static setter, which
 * assigns it straight to the activity's field. The session event emitter is set through
 * SessionEventEmitterMembersInjector instead of a setter in this class, and it is set first. Each
 * static setter can also be called alone to set one field without a provider.
 */
package app.di.component;

import dagger.MembersInjector;
import dagger.internal.Provider;

import app.flags.usecase.FeatureFlagManager;
import auth.keycloak.KeycloakAuthManager;
import auth.keycloak.AuthResponseListener;
import app.legal.LocationManager2;
import app.feature.appupdate.AppUpdateHelper;
import app.session.ui.SessionEventEmitterMembersInjector;
import app.session.ui.LogoutEventSource;
import wallet.deviceid.GoogleResponseListener;
import com.app.preferences.SharedPreferenceRepository;

public final class AuthActivityMembersInjector implements MembersInjector<AuthActivity> {
  /**
   * This provider feeds the field that is set through the shared
   * SessionEventEmitterMembersInjector, not through a setter declared here.
   */
  private final Provider<LogoutEventSource> sessionEventEmitterImplProvider;

  private final Provider<GoogleResponseListener> googleResponseListenerProvider;

  private final Provider<AuthResponseListener> authResponseListenerProvider;

  private final Provider<AppUpdateHelper> appUpdateHelperProvider;

  private final Provider<KeycloakAuthManager> keyCloakAuthHelperProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<LocationManager2> locationManagerProvider;

  /**
   * This provider supplies the card details listener, which is the last field injectMembers sets.
   */
  private final Provider<CardResponseListener> cardDetailsResponseListenerProvider;

  /**
   * The constructor is private, so create is the only entry point. It stores the providers without
   * calling them, so nothing is resolved until injectMembers runs.
   */
  private AuthActivityMembersInjector(Provider<LogoutEventSource> sessionEventEmitterImplProvider,
      Provider<GoogleResponseListener> googleResponseListenerProvider,
      Provider<AuthResponseListener> authResponseListenerProvider,
      Provider<AppUpdateHelper> appUpdateHelperProvider,
      Provider<KeycloakAuthManager> keyCloakAuthHelperProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<LocationManager2> locationManagerProvider,
      Provider<CardResponseListener> cardDetailsResponseListenerProvider) {
    this.sessionEventEmitterImplProvider = sessionEventEmitterImplProvider;
    this.googleResponseListenerProvider = googleResponseListenerProvider;
    this.authResponseListenerProvider = authResponseListenerProvider;
    this.appUpdateHelperProvider = appUpdateHelperProvider;
    this.keyCloakAuthHelperProvider = keyCloakAuthHelperProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.cardDetailsResponseListenerProvider = cardDetailsResponseListenerProvider;
  }

  /**
   * Like the other static setters, this one writes the given value directly into the activity
   * field. It has no null check, and it replaces any value already there.
   */
  public static void injectCardDetailsResponseListener(AuthActivity instance,
      CardResponseListener cardDetailsResponseListener) {
    instance.cardDetailsResponseListener = cardDetailsResponseListener;
  }

  public static void injectGoogleResponseListener(AuthActivity instance,
      GoogleResponseListener googleResponseListener) {
    instance.googleResponseListener = googleResponseListener;
  }

  /**
   * Each call returns a new injector that shares the given providers. The argument order matches
   * the constructor and the field declarations.
   */
  public static MembersInjector<AuthActivity> create(
      Provider<LogoutEventSource> sessionEventEmitterImplProvider,
      Provider<GoogleResponseListener> googleResponseListenerProvider,
      Provider<AuthResponseListener> authResponseListenerProvider,
      Provider<AppUpdateHelper> appUpdateHelperProvider,
      Provider<KeycloakAuthManager> keyCloakAuthHelperProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<LocationManager2> locationManagerProvider,
      Provider<CardResponseListener> cardDetailsResponseListenerProvider) {
    return new AuthActivityMembersInjector(sessionEventEmitterImplProvider, googleResponseListenerProvider, authResponseListenerProvider, appUpdateHelperProvider, keyCloakAuthHelperProvider, sharedPreferenceRepositoryProvider, featureFlagManagerProvider, locationManagerProvider, cardDetailsResponseListenerProvider);
  }

  public static void injectAppUpdateHelper(AuthActivity instance,
      AppUpdateHelper appUpdateHelper) {
    instance.appUpdateHelper = appUpdateHelper;
  }

  public static void injectAuthResponseListener(AuthActivity instance,
      AuthResponseListener authResponseListener) {
    instance.authResponseListener = authResponseListener;
  }

  public static void injectLocationManager(AuthActivity instance,
      LocationManager2 locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectSharedPreferenceRepository(AuthActivity instance,
      SharedPreferenceRepository sharedPreferenceRepository) {
    instance.sharedPreferenceRepository = sharedPreferenceRepository;
  }

  public static void injectFeatureFlagManager(AuthActivity instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  public static void injectKeyCloakAuthHelper(AuthActivity instance,
      KeycloakAuthManager keyCloakAuthHelper) {
    instance.keyCloakAuthHelper = keyCloakAuthHelper;
  }

  /**
   * Every provider is queried on each call. Whether activities share instances therefore depends
   * on each provider's own scoping, not on this class.
   */
  @Override
  public void injectMembers(AuthActivity instance) {
    // The emitter field handled by the other injector is set first. The remaining setters follow
    // the order in which the providers are declared.
    SessionEventEmitterMembersInjector.setSessionEventEmitterImpl(instance, sessionEventEmitterImplProvider.get());
    injectGoogleResponseListener(instance, googleResponseListenerProvider.get());
    injectAuthResponseListener(instance, authResponseListenerProvider.get());
    injectAppUpdateHelper(instance, appUpdateHelperProvider.get());
    injectKeyCloakAuthHelper(instance, keyCloakAuthHelperProvider.get());
    injectSharedPreferenceRepository(instance, sharedPreferenceRepositoryProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectCardDetailsResponseListener(instance, cardDetailsResponseListenerProvider.get());
  }
}
