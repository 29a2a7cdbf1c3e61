package app.billingaddress

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.addcard.test.Screen
import app.core.preview.Destination
import app.standin.BillingRoutes
import app.standin.CardRoutes
import app.start.HostDriver
import app.start.StandInServerRule
import app.ui.config.WebViewBridge
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The card's billing address: the card details open Destination.BILLING_ADDRESS through the app's
 * navigator; the screen loads the billing-address widget's page from the stand-in server and hands
 * it the card. A WebView runs no page under Robolectric, so the test does the page's part (it reads
 * the page, saves the address on the widget's back end and reports through the app's bridge).
 */
// The error's snackbar stays current in Material's process-wide SnackbarManager after its activity is
// gone (Robolectric resets the looper that would time it out), so later snackbars never show: the
// error case runs after the success case.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class BillingAddressTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        controllers.asReversed().forEach { it.pause().stop().destroy() }
    }

    /** Opens the billing address from the app's start as the card details do, with [extras]. */
    private fun open(extras: Bundle): BillingAddressActivity {
        controllers += HostDriver.launchTo(Destination.BILLING_ADDRESS, extras)
        return HostDriver.started(BillingAddressActivity::class.java).also { controllers += it }.get()
    }

    private fun card(guid: String) = Bundle().apply { putString("qq2jS", guid) }

    private fun webView(activity: Activity): WebView? {
        fun find(v: View): WebView? = when (v) {
            is WebView -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)
    }

    private fun http(method: String, url: String, body: String? = null): Pair<Int, String> {
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = method
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return c.responseCode to stream.bufferedReader().readText()
    }

    /** The widget's page, loaded and told it is finished; returns the web view and its bridge. */
    private fun loadedWidget(activity: Activity): Pair<WebView, WebViewBridge> {
        assertTrue(Screen.waitUntil { webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null })
        val web = webView(activity)!!
        val url = shadowOf(web).lastLoadedUrl
        assertEquals(standIn.server.baseUrl(), url)
        val (status, page) = http("GET", url)
        assertEquals(200, status)
        assertTrue(page.contains("showDataToNative"))
        // The page finished loading: the app injects the widget's script from the widget's address.
        shadowOf(web).webViewClient.onPageFinished(web, url)
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains(standIn.server.baseUrl()))
        return web to (shadowOf(web).getJavascriptInterface("qNPD") as WebViewBridge)
    }

    @Test
    fun theWidgetSavesTheCardsAddressAndTheCardDetailsGetOk() {
        val guid = CardRoutes.cards(standIn.server).keys.first()
        val activity = open(card(guid))
        val (web, bridge) = loadedWidget(activity)

        // The page says it has loaded: the app hands it the configuration, with the card.
        bridge.showDataToNative("qNPO")
        assertTrue(Screen.waitUntil { shadowOf(web).lastEvaluatedJavascript.startsWith("qNPA") })
        val config = JSONObject(shadowOf(web).lastEvaluatedJavascript.removePrefix("qNPA").removeSuffix("qNPac"))
        assertEquals(guid, config.getString("cardGuid"))

        // The widget saves the address the user typed for that card, then reports success.
        val address = JSONObject().put("cardGuid", config.getString("cardGuid")).put("line1", "12 Harbour Road")
            .put("city", "Springfield").put("region", "OR").put("postalCode", "97403").put("country", "US")
        val (status, saved) = http("PUT", standIn.server.baseUrl() + "billing-address", address.toString())
        assertEquals(200, status)
        bridge.showDataToNative("qNPs", saved)

        // The card details get RESULT_OK (the screen then shows the success screen and closes).
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Springfield", BillingRoutes.addresses(standIn.server)[guid]!!.fields["city"])
    }

    @Test
    fun theWidgetsErrorShowsItsMessageAndTheScreenStaysOpen() {
        val activity = open(card(CardRoutes.cards(standIn.server).keys.first()))
        val (_, bridge) = loadedWidget(activity)
        // An error without a message shows the bridge's fallback text.
        bridge.showDataToNative("qNPi")
        assertTrue(Screen.waitUntil { HostDriver.texts(activity).contains("qNP0") })
        Screen.waitUntil(Duration.ofSeconds(1)) { activity.isFinishing }
        assertFalse(activity.isFinishing)
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun withoutACardTheScreenClosesAtOnceAndLoadsNothing() {
        val activity = open(Bundle())
        assertTrue(activity.isFinishing)
        assertEquals(null, webView(activity))
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
