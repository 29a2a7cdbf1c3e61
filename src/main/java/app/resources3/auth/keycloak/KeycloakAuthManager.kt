/*
 * Signs a user in and out through AppAuth's OpenID flow and keeps the resulting tokens in
 * SessionStore and the preference repository. initServiceConfig must run first, because every
 * request builder reads serviceConfig and it sets authState. doAuthorization either opens the
 * browser login (request code 1001) when no refresh token is stored, or silently refreshes;
 * endUserSession opens the end-session page (1002) or logs out locally. The hosting activity
 * forwards results to onResponseReceive, which exchanges the code for tokens, and
 * handleTokenResult stores them and answers the caller's callback.
 */
package auth.keycloak

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import app.build.AppInitializer
import app.build.Outcome
import app.config3.InstantAppHelper
import app.contactless.payment.CrashReporter
import app.core.di3.SessionStore
import com.app.preferences.SharedPreferenceRepository
import app.text.ObfuscatedStrings
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.EndSessionResponse
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import net.openid.appauth.browser.BrowserDescriptor
import net.openid.appauth.browser.Browsers
import net.openid.appauth.browser.CustomTabManager
import net.openid.appauth.connectivity.DefaultConnectionBuilder

/**
 * Implements AuthResponseListener so the activity can hand its activity results back here. The
 * repository holds the persisted refresh token or a fixed marker string written after logout or a
 * refresh error, and the crash reporter receives service-creation and token-upload failures.
 */
class KeycloakAuthManager @Inject constructor(
    private val context: Context,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val logRMSErrorAnalyticsUseCase: CrashReporter
) : AuthResponseListener {

    /**
     * Assigned by doAuthorization and replaced by createAuthorizationService when intent creation
     * throws; refreshJWTToken reads it unguarded, so doAuthorization must have run before it.
     */
    private lateinit var authService: AuthorizationService
    /**
     * Assigned only in initServiceConfig; building any authorization, token or end-session request
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var serviceConfig: AuthorizationServiceConfiguration
    private lateinit var authState: AuthState
    private lateinit var authRequest: AuthorizationRequest
    /**
     * Set only by doAuthorization; every later token result, including refreshes started by
     * refreshJWTToken, goes to the most recently passed callback.
     */
    private lateinit var callBack: (String, String?) -> Unit

    private val job = Job()
    /**
     * Runs the access-token upload to AppInitializer on the injected dispatcher so the AppAuth
     * callback is not blocked.
     */
    private val scope = CoroutineScope(coroutineDispatcher + job)
    /**
     * 1,800,000 ms is 30 minutes; refreshJWTToken compares the time since
     * SessionStore.tokenLastUpdated against it.
     */
    private val jwlExpirationTime = 1800000


    private companion object {
        private val ANALYTICS_NAME = ObfuscatedStrings.getString("qaCN")
        private val KEYCLOAK_REDIRECT_URL_FULL_APP = ObfuscatedStrings.getString("qaCl")
        private val KEYCLOAK_REDIRECT_URL_INSTANT_APP = ObfuscatedStrings.getString("qaCE")
        private val CHROME_BROWSER_VERSION = ObfuscatedStrings.getString("qaCj")
        private val KEYCLOAK_IDP_HINT_KEY = ObfuscatedStrings.getString("qaC3")
    }

    /**
     * Request code 1001 here is the one onResponseReceive matches for login; activityContext must
     * be an Activity for the cast below.
     */
    private fun launchAuthIntent(activityContext: Context, authIntent: Intent) {
        val resp= ObfuscatedStrings.getString("qaCG")
        val url= ObfuscatedStrings.getString("qaCd")
        try {
            // Check if there is an activity that can resolve this intent
            if (authIntent.resolveActivity(activityContext.packageManager) == null) {
                // No activity can handle the intent, so the caller gets a fixed status and message
                // pair instead of a login screen.
                callBack(resp, url)
                return
            }

            (activityContext as Activity).startActivityForResult(authIntent, 1001)
        } catch (e: ActivityNotFoundException) {
            callBack(resp, url)
        }
    }

    /**
     * Used for refresh-token responses. On error, the stored refresh token is overwritten with a
     * fixed string before the result is passed on, so the same refresh is not retried with that
     * token.
     */
    private fun updateAuthState(tokenResponse: TokenResponse?, authError: AuthorizationException?) {
        authState.update(tokenResponse, authError)
        if (authError != null) {
            sharedPreferenceRepository.saveToken(ObfuscatedStrings.getString("qaC9"))
        }
        handleTokenResult(tokenResponse, authError)
    }

    /**
     * Builds an authorization service that opens Chrome through custom tabs.
     */
    private fun createAuthorizationService(activityContext: Context): AuthorizationService {
        // Same construction as in doAuthorization; called to rebuild the service once when
        // creating a request intent throws.
        return AuthorizationService(
            activityContext, createAppAuthConfiguration()
        )
    }

    // Token exchange logic to process the response
    private fun handleTokenResult(resp: TokenResponse?, ex: AuthorizationException?) {
        // Folds the token response or error into authState before any values are copied out.
        authState.update(resp, ex)
        if (resp != null) {
            // Save the access token for future authentication use
            SessionStore.jwtToken = resp.accessToken
            // refreshJWTToken measures token age from this timestamp.
            SessionStore.tokenLastUpdated = System.currentTimeMillis()  //for JWT refresh token logic
            // Sends the access token to AppInitializer asynchronously; a Failure is only logged,
            // so the callback below can fire before the upload finishes or even if it fails.
            scope.launch {
                when (val result =
                    AppInitializer.updateToken(resp.accessToken.toString())) {
                    is Outcome.Failure -> {
                        logRMSErrorAnalyticsUseCase(KeycloakAuthManager::class.simpleName.toString(), result.error)
                    }
                    else -> {
                    }
                }
            }

            // The full app persists the refresh token in preferences; an instant app keeps it only
            // in SessionStore memory, so isLoggedIn and doAuthorization, which read preferences,
            // do not see it there.
            resp.refreshToken?.let { token ->
                if (!InstantAppHelper.isInstantApp(context)) {
                    // Save the refresh token for future authentication use
                    sharedPreferenceRepository.saveToken(token)
                } else {
                    SessionStore.refreshToken = token
                }
            }
            resp.idToken?.let { token ->
                // Save the logged In JWT for future use.
                SessionStore.idToken = token
            }

            // The caller is notified only when an access token is present; a response without one
            // gets no callback.
            resp.accessToken?.let {
                callBack(it, null)
            }
        } else {
            // Handle token exchange failure
            val errorDescription = if (ex != null) ex.errorDescription else ObfuscatedStrings.getString("qaCU")
            val status= ObfuscatedStrings.getString("qaCS")
            callBack(status, errorDescription)
        }
    }

    /**
     * Builds a token request with a looked-up client id and grant type, the given refresh token
     * and no scope; the reply goes through updateAuthState, so an error also replaces the stored
     * token.
     */
    private fun performRefreshTokenRequest(authorizationService: AuthorizationService, refreshToken: String?) {

        val tokenRequest = TokenRequest.Builder(serviceConfig, ObfuscatedStrings.getString("qaCP"))
            .setGrantType(ObfuscatedStrings.getString("qaC4"))
            .setScope(null)
            .setRefreshToken(refreshToken)
            .setAdditionalParameters(mapOf())
            .build()

        // Perform the refresh token request
        authorizationService.performTokenRequest(tokenRequest) { response, error ->
                updateAuthState(response, error)
            }

    }
    private fun createAppAuthConfiguration(): AppAuthConfiguration {
        return AppAuthConfiguration.Builder()
            .setConnectionBuilder { uri ->
                (DefaultConnectionBuilder.INSTANCE.openConnection(uri)).apply {
                    // Every HTTP connection AppAuth opens carries this header with a fresh random
                    // UUID, so each request gets its own value.
                    setRequestProperty(ObfuscatedStrings.getString("qaCL"), UUID.randomUUID().toString())
                }
            }
            .build()
    }

    /**
     * Main.immediate runs the callback at once when already on the main thread, otherwise posts it
     * there.
     */
    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private fun notifyAuthResult(accessToken: String, error: String?) {
        mainScope.launch {
            // A null error is replaced with a fallback text, so the callback always receives a
            // non-null second argument here.
            callBack(accessToken, error ?: ObfuscatedStrings.getString("qaCq"))
        }
    }


    private fun getRedirectUrl(activityContext: Context): String {
        // The same redirect URI serves as the login redirect and as the post-logout redirect in
        // endUserSession.
        return if (InstantAppHelper.isInstantApp(activityContext))
            ObfuscatedStrings.getString("qaCC") else ObfuscatedStrings.getString("qaCy")
    }

    fun doAuthorization(activityContext: Context,keyCloakCallBack: (String, String?) -> Unit) {
        // Stored before anything else so even a service-creation failure below can be reported
        // through it.
        callBack = keyCloakCallBack
        try {
            authService = AuthorizationService(
                activityContext,
                createAppAuthConfiguration()
            )
        }catch (e: ExceptionInInitializerError){
            // If the service cannot be built, the failure is logged and reported on the main
            // thread, and no request is sent.
            logRMSErrorAnalyticsUseCase(KeycloakAuthManager::class.simpleName.toString(), e)
            notifyAuthResult(ObfuscatedStrings.getString("qaCz"), e.message.toString())
            return
        }catch (e: Throwable){
            logRMSErrorAnalyticsUseCase(KeycloakAuthManager::class.simpleName.toString(), e)
            notifyAuthResult(ObfuscatedStrings.getString("qaCz"), e.message.toString())
            return
        }


        // Check if refresh token is available, indicating that the user is logged in.
        val refreshToken = sharedPreferenceRepository.getToken()
        // An empty stored token means interactive login; anything else, including a marker string,
        // is treated as a refresh token.
        if (refreshToken.isEmpty()) {
            // Client id, response type, scopes, prompt and one extra parameter all come from
            // looked-up strings.
            val authRequestBuilder = AuthorizationRequest.Builder(
                serviceConfig,
                ObfuscatedStrings.getString("qaCe"),
                ObfuscatedStrings.getString("qaCs"),
                getRedirectUrl(activityContext).toUri()
            )
                .setScopes(ObfuscatedStrings.getString("qaCx"))
                .setPrompt(ObfuscatedStrings.getString("qaCk"))
                .setAdditionalParameters(mapOf(ObfuscatedStrings.getString("qaCX") to ObfuscatedStrings.getString("qaCJ")))
            authRequest = authRequestBuilder.build()
            // Retries intent creation once with a rebuilt service; a second
            // ActivityNotFoundException reaches the caller.
            val authIntent = try {
                authService.getAuthorizationRequestIntent(authRequest)
            } catch (ex: ActivityNotFoundException) {
                authService = createAuthorizationService(activityContext)
                authService.getAuthorizationRequestIntent(authRequest)
            }

            var authIntentSanitized: Intent = authIntent
            // For instant apps, the package is cleared on the Intent read from the auth intent's
            // extras under a looked-up key; authIntentSanitized is the same object as authIntent.
            if (InstantAppHelper.isInstantApp(activityContext)) {
                authIntent.extras
                    ?.getParcelable<Intent>(ObfuscatedStrings.getString("qaCu"))?.let { parcelableExtra ->
                        parcelableExtra.setPackage(null)
                    }
            }

            launchAuthIntent(activityContext,authIntentSanitized)

        } else {
            // No browser step: the result reaches callBack through updateAuthState and
            // handleTokenResult.
            performRefreshTokenRequest(authService, refreshToken)
        }
    }
    /**
     * Receives the logout outcome, either immediately from endUserSession or later from
     * onResponseReceive with request code 1002.
     */
    interface SessionEndListener {
        fun onSessionEndedSuccess()
        fun onSessionEndedFailure(exception: String?)
    }

    /**
     * Set only in endUserSession; the 1002 branches of onResponseReceive read it, so they need
     * endUserSession to have run.
     */
    private lateinit var endSessionCallback: SessionEndListener
    fun endUserSession(activityContext: Context, endSessionListener: SessionEndListener) {
        endSessionCallback = endSessionListener
        val jwtIdToken = SessionStore.idToken
        val logoutMessage= ObfuscatedStrings.getString("qaCK")
        jwtIdToken?.apply {
            // The ID token is sent as a hint so the server knows which session to end.
            val authRequestBuilder = EndSessionRequest.Builder(serviceConfig)
                .setPostLogoutRedirectUri(getRedirectUrl(activityContext).toUri())
                .setIdTokenHint(SessionStore.idToken!!)
            val authRequest = authRequestBuilder.build()
            val isInstantApp = InstantAppHelper.isInstantApp(activityContext)
            // Instant app: intent creation is retried once with a new service on any Exception,
            // the nested intent's package is cleared, and the page opens with 1002; a second
            // failure propagates.
            if (isInstantApp) {
                val authIntent = try {
                    authService.getEndSessionRequestIntent(authRequest)
                } catch (ex: Exception) {
                    authService = createAuthorizationService(activityContext)
                    authService.getEndSessionRequestIntent(authRequest)
                }
                authIntent.extras
                    ?.getParcelable<Intent>(ObfuscatedStrings.getString("qaCb"))?.let { parcelableExtra ->
                        parcelableExtra.setPackage(null)
                    }
                (activityContext as Activity).startActivityForResult(authIntent, 1002)
            } else {
                // Full app: any failure creating or starting the intent becomes a local logout,
                // with the marker saved and success reported without contacting the server.
                try {
                    val authIntent = authService.getEndSessionRequestIntent(authRequest)
                    (activityContext as Activity).startActivityForResult(authIntent, 1002)
                } catch (ex: java.lang.Exception) {
                    sharedPreferenceRepository.saveToken(logoutMessage)
                    endSessionListener.onSessionEndedSuccess()
                }

            }

        } ?: run {
            // No ID token means there is no server session to end, so logout is done locally.
            sharedPreferenceRepository.saveToken(logoutMessage)
            endSessionListener.onSessionEndedSuccess()
        }
    }


    /**
     * Builds the configuration from four looked-up endpoints without a discovery request, and
     * replaces authState, so calling it again discards any earlier authorization state.
     */
    fun initServiceConfig() {
        val authorizationEndpoint = ObfuscatedStrings.getString("qaCR").toUri()
        val tokenEndpoint =  ObfuscatedStrings.getString("qaCD").toUri()
        val registrationEndpoint =  ObfuscatedStrings.getString("qaCI").toUri()
        val endSessionEndpoint =  ObfuscatedStrings.getString("qaCw").toUri()
        serviceConfig = AuthorizationServiceConfiguration(
            authorizationEndpoint,
            tokenEndpoint,
            registrationEndpoint,
            endSessionEndpoint
        )
        authState = AuthState(serviceConfig)
    }

    fun isLoggedIn(): Boolean {
        // Reads only the persisted token, so an instant app's in-memory refresh token has no
        // effect on the result.
        return sharedPreferenceRepository.getToken().isNotEmpty()
    }


    /**
     * Any result other than RESULT_OK is a failed logout for the logout request (1002), and a
     * cancelled login for every other request code.
     */
    override fun onResponseReceive(resultCode: Int, data: Intent?, requestCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            // The error is read from the result data even on RESULT_OK, because AppAuth reports
            // server-side errors through the returned intent.
            val authException = AuthorizationException.fromIntent(data)
            when (requestCode) {
                1001 ->  {
                    val authResponse = AuthorizationResponse.fromIntent(data!!)
                    authState.update(authResponse, authException)
                    // Exchanges the authorization code for tokens only when a response was parsed
                    // and the service exists; the reply is handled by handleTokenResult.
                    if (authResponse != null && ::authService.isInitialized) {
                        authService.performTokenRequest(
                            authResponse.createTokenExchangeRequest()
                        ) { resp, ex -> handleTokenResult(resp, ex) }
                    } else {
                        // The authorization request failed
                        val exception = if (authException != null) authException.errorDescription else ObfuscatedStrings.getString("qaCaj")
                        if(::callBack.isInitialized)
                            callBack(ObfuscatedStrings.getString("qaCaa"), exception)
                    }

                }

                1002 -> {

                    // A parsed end-session response counts as success. The full app overwrites the
                    // persisted token; the instant app leaves preferences alone, matching
                    // handleTokenResult, which keeps its refresh token in SessionStore.
                    EndSessionResponse.fromIntent(data!!)?.let { //successful logout
                        if (!InstantAppHelper.isInstantApp(context)) {
                            sharedPreferenceRepository.saveToken(ObfuscatedStrings.getString("qaCaa"))
                        }
                        endSessionCallback.onSessionEndedSuccess()
                    } ?: run { //session logout failed
                        val errorDescription = if (authException != null) authException.errorDescription else ObfuscatedStrings.getString("qaCaV")
                        endSessionCallback.onSessionEndedFailure(errorDescription)
                    }
                }

                else -> {
                }
            }
        } else if (requestCode == 1002) {
            // A cancelled or failed end-session page reports failure with a fixed message.
            endSessionCallback.onSessionEndedFailure(ObfuscatedStrings.getString("qaCaV"))
        } else {
            // Handle auth cancellation

            callBack(ObfuscatedStrings.getString("qaCaa"), ObfuscatedStrings.getString("qaCa3"))
        }
    }

    /**
     * Example: token set at 1,000,000 ms and now 2,800,001 gives 1,800,001 > 1,800,000, so a
     * refresh is sent; exactly 1,800,000 does not. A refresh happens only when a persisted token
     * exists, and authService must already be initialized.
     */
    fun refreshJWTToken() { // handle JWT token expiration issue
        val currentTime = System.currentTimeMillis()
        val lastJWTTokenFetchTime = SessionStore.tokenLastUpdated
        if ((currentTime - lastJWTTokenFetchTime) > jwlExpirationTime) { //30+ min from last JWTToken set
            val refreshToken = sharedPreferenceRepository.getToken()
            if (refreshToken.isNotEmpty())
                performRefreshTokenRequest(authService, refreshToken)

        }
    }
}
