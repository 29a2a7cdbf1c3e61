package app.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.addcard.test.Screen
import app.cards.ui.cardlist.CardFragment
import app.core.di3.SessionHolder
import app.core.di3.SessionStore
import app.di.component.AuthActivity
import app.di.component.R
import app.login.viewmodel.LoginViewModel2
import app.standin.OtpRoutes
import app.standin.StandInServer
import app.start.HostDriver
import app.start.StandInServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Job: a card's provisioning link opens the launcher (intent data), whose Branch session hands the
 * link's parameters to ReferrerTracker -> SessionHolder -> LoginViewModel2's token check.
 */
@Config(instrumentedPackages = ["app.account.provisioning"])
@RunWith(RobolectricTestRunner::class)
class ProvisioningLinkTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        SessionStore.rmsId = null
        SessionStore.isFromBranch = false
        SessionStore.fetchCardDetails = MutableLiveData()
        SessionHolder.token = null
    }

    /**
     * The link opens the sign-in home without its "get full app" view. Branch's session, which
     * would hand over the link's token, answers with an error here (no Branch key, no Branch
     * server), so no token lands and nothing is checked; past it, the check also waits for the risk
     * id, which the risk session's hidden media type keeps from landing.
     */
    @Test
    fun aProvisioningLinkOpensTheSignInHome() {
        val earlier = standIn.server.requestLog().size
        val token = OtpRoutes.issueProvisioningToken(standIn.server, "c1a7f3e0-0009-4a51-9d1e-6f0a1b2c3d09")
        val link = HostDriver.launcherIntent().setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://cards.example/add?qapqk=$token"))
        val (_, host) = HostDriver.home(link).also { controller = it.controller }
        val home = HostDriver.viewModel<LoginViewModel2>(host)
        assertNull(SessionHolder.token)
        assertEquals(R.id.authFragment, host.navController.currentDestination?.id)
        assertFalse(home.uiState.value.showGetFullAppView)
        assertTrue(standIn.server.requestLog().drop(earlier).none { it.contains("validate-token") })
    }

    /**
     * Past Branch and the risk session (both stop here, see above): the link's token that the launcher
     * hands to the session (SessionHolder, isFromBranch, doFetchCard) is checked by the sign-in home,
     * which then opens the card home.
     */
    @Test
    fun aTokenHandedToTheSessionIsCheckedAndOpensTheCardHome() {
        val token = OtpRoutes.issueProvisioningToken(standIn.server, "c1a7f3e0-0009-4a51-9d1e-6f0a1b2c3d09")
        val (_, host) = HostDriver.home().also { controller = it.controller }
        SessionStore.rmsId = "rms-from-the-risk-session"
        SessionStore.isFromBranch = true
        SessionHolder.token = token
        SessionStore.doFetchCard(true)
        assertTrue(Screen.waitUntil { host.childFragmentManager.primaryNavigationFragment is CardFragment })
        assertTrue(standIn.server.requestLog().any { it.contains(OtpRoutes.VALIDATE_TOKEN_PUB_PATH) })
    }

    /**
     * A link that the launcher's referral flow resolves (a scanned code, an install referrer) and
     * whose redirects go round in a circle is given up like one that leads nowhere: no token lands.
     */
    @Test
    fun aLinkWhoseRedirectsGoRoundIsGivenUp() {
        standIn.server.rest("GET", "round") { StandInServer.Response.redirect(standIn.server.baseUrl() + "round") }
        controller = HostDriver.launch()
        val referral = (controller!!.get() as AuthActivity).getViewModelClass()
        referral.handleScannedData(standIn.server.baseUrl() + "round")
        assertTrue(Screen.waitUntil { standIn.server.requestLog().contains("GET /round -> 302") && !referral.progress.value })
        assertNull(SessionHolder.token)
    }
}
