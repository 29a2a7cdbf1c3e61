/*
 * Checks under Robolectric that the compiled resources match the hand-written code that uses them.
 * One test inflates the toolbar layout through its binding. Another compares hand-written R
 * constants, and every id pinned in public.xml, with ids looked up by name. A third inflates a
 * navigation graph with minimal navigators, and the last parses a raw JSON catalog and a raw
 * Lottie animation. runtimeId is the shared lookup: getIdentifier returns 0 for an unknown name,
 * so a missing resource fails as a mismatch.
 */
package app.di.component

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toolbar
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ui.binding.ToolbarLayoutBinding
import java.io.File

/**
 * The app's resources as Robolectric loads them (target/resources.ap_, compiled by tools/aapt-res.sh):
 * a layout inflated through its hand-written binding, and the ids of the hand-written R classes
 * equal to the ids the resources get at run time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    /**
     * A getter, so each access reads the current test application.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * getIdentifier takes name, type and package in that order and returns 0 when nothing matches.
     */
    private fun runtimeId(type: String, name: String) =
        context.resources.getIdentifier(name, type, context.packageName)

    @Test
    fun toolbarLayoutInflatesThroughItsBinding() {
        val binding = ToolbarLayoutBinding.inflate(LayoutInflater.from(context))

        assertTrue(binding.root is LinearLayout)
        assertTrue(binding.appCommonToolbar is Toolbar)
        assertEquals(app.card.state.R.id.app_common_toolbar, binding.appCommonToolbar.id)
        assertEquals(app.card.state.R.id.back_btn, binding.backBtn.id)
        // assertSame requires the very view instance that findViewById returns from the root, not
        // just a matching id.
        assertSame(binding.backBtn, binding.root.findViewById<TextView>(app.card.state.R.id.back_btn))
        // The expected text is resolved through the string resource, so a wrong id or a hard-coded
        // label in the layout fails here.
        assertEquals(context.getString(app.lib.resources4.R.StringRes.back_label), binding.backBtn.text.toString())
    }

    @Test
    fun handWrittenIdsAreTheRuntimeIds() {
        // one of each kind of hand-written nested class, anim and attr included (aapt-res.sh swaps their types)
        assertEquals(app.card.state.R.Layout.layout_toolbar, runtimeId("layout", "layout_toolbar"))
        assertEquals(app.di.component.R.layout.activity_welcome_layout, runtimeId("layout", "activity_welcome_layout"))
        assertEquals(app.di.component.R.AnimRes.slide_in_left, runtimeId("anim", "slide_in_left"))
        assertEquals(app.lib.resources4.R.AttrRes.layer1BackgroundColor, runtimeId("attr", "layer1BackgroundColor"))
        // Index 0 is the first attr of the CustomButtonCompat styleable; the next line checks that
        // the same id is the runtime id of isUnderline.
        assertEquals(app.session.ui.R.AttrIds.isUnderline, app.session.ui.R.StyleableIds.CustomButtonCompat[0])
        assertEquals(app.session.ui.R.AttrIds.isUnderline, runtimeId("attr", "isUnderline"))
        assertEquals(app.lib.resources4.R.DimenRes.dimen_16, runtimeId("dimen", "dimen_16"))
        // Two separate R classes must agree on the same dimen id.
        assertEquals(app.resources4.R.dimen.dimen_16, app.lib.resources4.R.DimenRes.dimen_16)
        assertEquals(app.communication.R.DrawableResources.ic_flag_us, runtimeId("drawable", "ic_flag_us"))
        // A constant in the Style class is checked against a raw resource, so the nested class
        // name does not decide the resource type.
        assertEquals(app.card.state.R.Style.taptopay, runtimeId("raw", "taptopay"))
        assertEquals(app.core.di3.R.StringIds.incentives_bins_and_banks, runtimeId("raw", "incentives_bins_and_banks"))
        assertEquals(app.di.component.R.NavigationRes.bhn_cards_main_flow, runtimeId("navigation", "bhn_cards_main_flow"))
        assertEquals(app.di.component.R.StyleRes.Theme_CardApp_SplashScreenTheme, runtimeId("style", "Theme_CardApp_SplashScreenTheme"))
        assertEquals(app.main.core.R.RemoteConfigDefaults.remote_config_defaults, runtimeId("xml", "remote_config_defaults"))
        assertEquals(app.session.ui.R.DimenIds.design_snackbar_text_max_lines, runtimeId("integer", "design_snackbar_text_max_lines"))

        // and every id that public.xml pins (tools/public-xml.sh writes it from all hand-written R classes)
        val pins = Regex("""type="(\w+)" name="(\w+)" id="0x([0-9a-f]+)"""")
            .findAll(File("src/main/res/values/public.xml").readText()).toList()
        // This guards against the regex matching nothing, for example after a format change, which
        // would let the loop below pass with no checks.
        assertTrue(pins.size > 1000)
        for (pin in pins) {
            // The three groups are the type, the name and the hex id without its 0x prefix.
            val (type, name, id) = pin.destructured
            // tools/ResKeyName.java gives Crashlytics' mapping id its dotted name in the compiled table
            val key = if (name == "com_google_firebase_crashlytics_mapping_file_id") "com.google.firebase.crashlytics.mapping_file_id" else name
            // The hex is parsed as a Long and then truncated, which keeps the 32-bit pattern even
            // above Int.MAX_VALUE; for example "7f010000" gives 2130771968. The message names the
            // failing pin.
            assertEquals("$type/$name", id.toLong(16).toInt(), runtimeId(type, key))
        }
    }

    @Test
    fun navGraphsInflateFromTheirNavigationIds() {
        // The provider needs a navigator for each element type in the graph: fragment, activity
        // and nested navigation. Inflation fails on a type with no registered navigator.
        val provider = NavigatorProvider()
        provider.addNavigator("fragment", PlainNavigator("fragment"))
        provider.addNavigator("activity", PlainNavigator("activity"))
        provider.addNavigator(androidx.navigation.NavGraphNavigator(provider))
        val graph: NavGraph = NavInflater(context, provider).inflate(R.NavigationRes.bhn_cards_main_flow)

        assertEquals(R.id.bhn_cards_main_flow, graph.id)
        assertEquals(R.id.authFragment, graph.startDestinationId)
        // The cast requires nav_card_carousel to be a nested graph, which has its own start
        // destination.
        val carousel = graph.findNode(R.id.nav_card_carousel) as NavGraph
        assertEquals(R.id.myCardsFragment, carousel.startDestinationId)
        assertNotNull(graph.findNode(R.id.setPinActivity))
        // The !! turns a missing node or action into an immediate failure.
        assertEquals(R.id.otpAuthFragment, graph.findNode(R.id.authFragment)!!.getAction(R.id.action_auth_to_otpAuthFragment)!!.destinationId)
    }

    @Test
    fun rawResourcesParseInTheShapesTheirReadersTake() {
        val json = context.resources.openRawResource(app.core.di3.R.StringIds.incentives_bins_and_banks)
            .bufferedReader().use { it.readText() }
        val catalog = com.google.gson.Gson().fromJson(json, payment.card.model.BinCatalog::class.java)
        assertTrue(catalog.binGroupData.isNotEmpty())
        for (bin in catalog.binGroupData) {
            // Every BIN group's issuerStatementGroup must have a matching entry in groupToContent.
            assertTrue(catalog.groupToContent.any { it.issuerStatementGroup == bin.issuerStatementGroup })
        }

        val lottie = com.airbnb.lottie.LottieCompositionFactory.fromRawResSync(context, app.card.state.R.raw.taptopay)
        // The result holds either a value or an exception; the exception text becomes the failure
        // message.
        assertNotNull(lottie.exception?.toString(), lottie.value)
        assertEquals(1, lottie.value!!.layers.size)
    }

    /** a navigator that only makes plain destinations, for reading graphs without a FragmentManager */
    private class PlainNavigator(private val type: String) : Navigator<NavDestination>() {
        /**
         * The destination only records its navigator name, so no fragment or activity class is
         * needed to read the graph.
         */
        override fun createDestination() = NavDestination(type)
    }
}
