/*
 * Runs the app's single-activity navigation. onCreate inflates the binding, takes the
 * NavController from the nav host fragment, wires the bottom bar, lays the Compose splash over the
 * content, then starts the risk session and the referrer lookup on ReferrerTracker. Screens ask
 * for moves through navigateTo and navigateForActivityResult. These map a Destination to a graph
 * id, then either launch an activity destination's intent or navigate inside the host. Branch link
 * data is read on every start and on new intents, and ends up in SessionStore and SessionHolder.
 * Logout ends the identity provider session first, then clears the session and calls the base
 * relaunch.
 */
package app.di.component

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.auth.session.SessionManager2
import app.config.secondary.SessionTimeoutManager
import app.core.di3.SessionHolder
import app.core.di3.SessionStore
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.core2.Tap2PayFlag
import app.feature.appupdate.AppUpdateHelper
import app.flags.usecase.FeatureFlagManager
import app.legal.BottomNavListener
import app.legal.LocationManager2
import app.legal.TokenRefresher
import app.card.state.TapToPayViewModel
import app.session.core.ExitType
import app.text.ObfuscatedStrings
import app.ui.binding.ActivityWelcomeBinding
import auth.keycloak.AuthResponseListener
import auth.keycloak.KeycloakAuthManager
import auth.splash.SplashContent
import com.app.preferences.SharedPreferenceRepository
import dagger.hilt.android.AndroidEntryPoint
import io.branch.referral.Branch
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject
import wallet.deviceid.GoogleResponseListener

/**
 * The launcher and the host of every screen: shows the splash until the risk session and the
 * configuration are ready, then the nav host (root graph bhn_cards_main_flow, which starts at the
 * sign-in screen) with the bottom navigation. Screens move through it with [Navigator2]; activity
 * results go to the sign-in listener, the scanner's code to the referral flow and an added card's
 * GUID to the card home; install-referrer and Branch links bring in a card token.
 */
@AndroidEntryPoint
class AuthActivity : BaseWelcomeActivity<ReferrerTracker>(), Navigator2, BottomNavListener, TokenRefresher,
    SessionTimeoutManager.TimeoutListener {

    @Inject
    lateinit var googleResponseListener: GoogleResponseListener

    @Inject
    lateinit var authResponseListener: AuthResponseListener

    @Inject
    lateinit var appUpdateHelper: AppUpdateHelper

    /**
     * In the component this is the same scoped KeycloakAuthManager that backs
     * authResponseListener, so activity results and token refreshes reach one object.
     */
    @Inject
    lateinit var keyCloakAuthHelper: KeycloakAuthManager

    @Inject
    lateinit var sharedPreferenceRepository: SharedPreferenceRepository

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var locationManager: LocationManager2

    /**
     * The component hands the injector a method reference for this field, so each activity gets a
     * new listener wrapping the shared card GUID receiver.
     */
    @Inject
    lateinit var cardDetailsResponseListener: CardResponseListener

    /**
     * viewModels() creates the model lazily on first access and keeps it across configuration
     * changes; getViewModelClass hands the base class this same instance.
     */
    private val referrerTracker: ReferrerTracker by viewModels()

    private lateinit var binding: ActivityWelcomeBinding
    private lateinit var navController: NavController
    /**
     * Non-null only while the splash is attached; hideSplash sets it back to null, so a second
     * hide call removes nothing.
     */
    private var splash: View? = null

    override fun getViewModelClass(): ReferrerTracker = referrerTracker

    /**
     * Registered as a property initializer so the launcher exists before the activity reaches
     * STARTED, as the Activity Result API requires. The result code is never checked: both extras
     * are read from every result. A null data intent passes null to handleScannedData and skips
     * the card listener.
     */
    private val screenResults = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        referrerTracker.handleScannedData(result.data?.getStringExtra(ObfuscatedStrings.decode("aUK")))
        // Forwarded only when the extra is present; a result without it leaves the card listener
        // uncalled.
        result.data?.getStringExtra(TapToPayViewModel.CONTACTLESS_CARD_RETRIEVED_SUCCESS_KEY)
            ?.let(cardDetailsResponseListener::onResponseReceive)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast assumes the nav_host_fragment view holds a NavHostFragment. navController must
        // be set before setUpBottomNavigation, which registers a destination listener on it.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Bottom navigation is wired before the splash is added, so the splash view joins
        // binding.root after the content it covers.
        setUpBottomNavigation()
        showSplashUntilConfigLoaded()

        // Risk-session errors are handed back to the same view model's logRMSErrorAnalytics.
        referrerTracker.initRiskSession(
            this,
            onRMSError = { referrerTracker.logRMSErrorAnalytics(it) },
        )
        // The install referrer URL goes through the same handleScannedData as a scanned code, so
        // both entry paths share one handler.
        referrerTracker.getReferralDetails { referrerUrl -> referrerTracker.handleScannedData(referrerUrl) }
    }

    override fun onStart() {
        // The Branch session below is started on every onStart, not only the first. The callback
        // ignores an error or null params, so a failed or absent link changes no session state.
        super.onStart()
        // The application asked Branch to wait for this explicit session start.
        Branch.sessionBuilder(this).withCallback { referringParams, error ->
            if (error == null && referringParams != null) onBranchParams(referringParams)
        }.withData(intent?.data).init()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The activity's intent is replaced before reInit, so a later onStart reads the new link's
        // data rather than the launch intent's.
        setIntent(intent)
        Branch.sessionBuilder(this).withCallback { referringParams, error ->
            if (error == null && referringParams != null) onBranchParams(referringParams)
        }.reInit()
    }

    private fun onBranchParams(referringParams: JSONObject) {
        // A null bundle from extractProvisioningParameters ends here with no state written.
        val params = referrerTracker.extractProvisioningParameters(referringParams) ?: return
        // Takes the first non-null string value in the bundle's key iteration order. For example,
        // keys a→null and b→"123" give "123". Non-string or missing values read as null and are
        // skipped.
        val token = params.keySet().firstNotNullOfOrNull { params.getString(it) } ?: return
        // An empty string counts as found by the search above, so a first value of "" stops here
        // even if a later key holds a token.
        if (token.isEmpty()) return
        // The flag, token and fetch request are written only when a non-empty token exists, and in
        // this order.
        SessionStore.isFromBranch = true
        SessionHolder.token = token
        SessionStore.doFetchCard(true)
    }

    private fun showSplashUntilConfigLoaded() {
        val view = ComposeView(this).apply {
            // Ties the composition to the view tree's lifecycle, so the splash composition is
            // disposed when the activity is destroyed even if the splash is never removed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { SplashContent() }
        }
        binding.root.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        splash = view
        // repeatOnLifecycle cancels collection on stop and restarts it on start, so the flow is
        // collected again after each return. hideSplash may then run again with splash already
        // null, which it tolerates.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                referrerTracker.isConfigLoaded.collect { loaded ->
                    if (loaded) hideSplash()
                }
            }
        }
    }

    private fun hideSplash() {
        // Removes by the saved reference rather than by lookup, so only the view added in
        // showSplashUntilConfigLoaded goes.
        splash?.let { binding.root.removeView(it) }
        splash = null
    }

    // Bottom navigation

    private fun setUpBottomNavigation() {
        val bottomNav = binding.bottomNavigationView
        // The return value decides whether the tapped item becomes checked. The add-card item
        // returns false, so the current tab stays highlighted. Other items return
        // onNavDestinationSelected's result, which is false when no destination matches the item
        // id.
        bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {
                // Adding a card is a sheet over the current screen, not a destination.
                R.id.action_add_card -> {
                    // addwallet: the add-card menu sheet; Tap2PayFlag shows its contactless option.
                    lifecycleScope.launch {
                        // getFlag(...).first() suspends until the flag flow emits, hence the
                        // coroutine; the sheet appears only after that first value, with a null
                        // fragment tag.
                        Tap2PaySheet(featureFlagManager.getFlag<Tap2PayFlag>().first().value).show(supportFragmentManager, null)
                    }
                    false
                }
                else -> {
                    // The tap is logged before navigation, whether or not the navigation then
                    // succeeds.
                    if (item.itemId == R.id.nav_send_gift) referrerTracker.logSendGiftTabTapped()
                    NavigationUI.onNavDestinationSelected(item, navController)
                }
            }
        }
        // Runs on every destination change, including back presses and navigateTo calls, so bar
        // visibility and the checked item follow all navigation, not only taps.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            // The sign-in screens have no bottom navigation; the signed-in screens show it.
            setBottomNavVisible(destination.id !in SIGNED_OUT_DESTINATIONS)
            // Destinations without a menu item of the same id find nothing, and the checked item
            // stays as it was.
            bottomNav.menu.findItem(destination.id)?.isChecked = true
        }
    }

    override fun setBottomNavVisible(isVisible: Boolean) {
        binding.bottomNavigationView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (referrerTracker.shouldRefreshBottomNavMenu(newConfig.locales)) {
            val menu = binding.bottomNavigationView.menu
            // Clearing and re-inflating the menu drops its checked state, so the checked id is
            // read first and restored afterwards. For example, if the send-gift tab was checked
            // before a locale change, it is checked again in the new menu. If nothing was checked,
            // or the new menu lacks that id, nothing is checked.
            val checked = (0 until menu.size()).map { menu.getItem(it) }.firstOrNull { it.isChecked }?.itemId
            menu.clear()
            binding.bottomNavigationView.inflateMenu(R.MenuRes.btm_navigation_menu)
            checked?.let { menu.findItem(it)?.isChecked = true }
        }
    }

    // Navigator2

    override fun navigateTo(screenName: Destination, args: Bundle?) {
        val target = destinationId(screenName) ?: return
        // Only AUTH_TO_MY_CARD pops up to the root graph, inclusive, so the target ends up with
        // nothing beneath it; every other destination keeps the back stack.
        val options = if (screenName == Destination.AUTH_TO_MY_CARD) {
            // Signed in: the sign-in screens leave the back stack.
            NavOptions.Builder().setPopUpTo(R.id.bhn_cards_main_flow, true).build()
        } else {
            null
        }
        // Activity destinations go through screenResults so their results reach the handler above.
        // On this path the NavOptions are not applied; the pop-up takes effect only when the
        // target is a fragment.
        activityIntent(target, args)?.let {
            screenResults.launch(it)
            return
        }
        navController.navigate(target, args, options)
    }

    override fun navigateForActivityResult(
        screenName: Destination,
        args: Bundle?,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    ) {
        val target = destinationId(screenName) ?: return
        // Same mapping as navigateTo, but an activity's result goes to the caller's launcher. The
        // nav-host path passes no NavOptions, so AUTH_TO_MY_CARD pops nothing here. launch returns
        // Unit, so the elvis branch runs only when there is no activity intent.
        activityIntent(target, args)?.let(launcher::launch) ?: navController.navigate(target, args)
    }

    /** The intent of an activity destination with [args]; null for a screen of the nav host. */
    private fun activityIntent(target: Int, args: Bundle?): Intent? =
        (navController.graph.findNode(target) as? ActivityNavigator.Destination)?.let { node ->
            Intent(node.intent).apply { args?.let { putExtras(it) } }
        }

    /**
     * Several Destinations share a target: both contactless entries open contactlessCardsActivity,
     * and SEND_GIFTS and ORDER_HISTORY both open the send-gift tab. Unmapped values return null,
     * and callers then do nothing.
     */
    private fun destinationId(screenName: Destination): Int? = when (screenName) {
        Destination.AUTH_TO_MY_CARD -> R.id.nav_card_carousel
        Destination.EMAIL_INPUT -> R.id.otpAuthFragment
        Destination.OTP_CARD -> R.id.otpFragment
        Destination.PROFILE -> R.id.profileFragment
        Destination.CARD_DETAILS -> R.id.nav_card_details
        Destination.CARD_ADDED_SUCCESS -> R.id.cardAddedCompleteFragment
        Destination.ISSUER_STATEMENT -> R.id.issuerStatementFragment
        Destination.BILLING_ADDRESS -> R.id.billingAddress
        Destination.SET_PIN -> R.id.setPinActivity
        Destination.ALL_TRANSACTIONS -> R.id.action_transaction_all
        Destination.TRANSACTION_DETAILS -> R.id.transactionDetails
        Destination.REDEEM_CARD -> R.id.redeemCardFragment
        Destination.OPEN_QR_SCANNER -> R.id.qrScannerActivity
        Destination.ADD_CONTACTLESS_CARD_FROM_TAP, Destination.ADD_CONTACTLESS_CARD_FROM_MENU -> R.id.contactlessCardsActivity
        Destination.SEND_GIFTS, Destination.ORDER_HISTORY -> R.id.nav_send_gift
        else -> null
    }

    // Results of the sign-in browser flow

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, whatever its request or result code, to the listener that the
        // component binds to the same KeycloakAuthManager as keyCloakAuthHelper.
        authResponseListener.onResponseReceive(resultCode, data, requestCode)
    }

    // TokenRefresher

    override fun refreshJWTToken() {
        keyCloakAuthHelper.refreshJWTToken()
    }

    // otplogout: the session ends before the app starts again at its sign-in screen: the identity
    // provider's end-session (KeycloakAuthManager), then the stored tokens (SessionManager2).

    @Inject
    lateinit var sessionManager: SessionManager2

    override fun relaunchActivity(exitType: ExitType) {
        // Called before endUserSession on every logout.
        keyCloakAuthHelper.initServiceConfig()
        // Success and failure both continue to endSession, so the session is cleared and the app
        // relaunched even when ending the provider session fails; the failure text is dropped.
        keyCloakAuthHelper.endUserSession(this, object : KeycloakAuthManager.SessionEndListener {
            override fun onSessionEndedSuccess() = endSession(exitType)
            override fun onSessionEndedFailure(exception: String?) = endSession(exitType)
        })
    }

    private fun endSession(exitType: ExitType) {
        // clearSession completes before the base relaunch starts.
        sessionManager.clearSession()
        super.relaunchActivity(exitType)
    }

    // otplogout: an hour without a touch ends the session (SessionTimeoutManager's timer).

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Every touch anywhere in the activity restarts the timer, with this activity as the
        // listener that receives doLogout.
        SessionTimeoutManager.resetTimeout(this)
    }

    override fun doLogout() {
        // sessionEventEmitterImpl is the shared LogoutEventSource the component injects; TIMEOUT
        // marks why the logout was asked for.
        sessionEventEmitterImpl.onLogoutRequired(ExitType.TIMEOUT)
    }

    private companion object {
        /**
         * The bar is hidden only on these three ids; every other destination, including ones added
         * to the graph later, shows it.
         */
        val SIGNED_OUT_DESTINATIONS = setOf(R.id.authFragment, R.id.otpAuthFragment, R.id.otpFragment)
    }
}
