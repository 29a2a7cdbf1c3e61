/*
 * Renders ScamWarningText alone under a Compose test rule with a plain Application and counting
 * callbacks. It checks that two text fragments are shown. It then runs the second custom
 * accessibility action on the warning's node and expects the phone callback to fire once and the
 * website callback not at all.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// Its own sandbox: the Compose rule fails on uncaught coroutine exceptions that earlier tests of a
// shared sandbox left.
@Config(application = android.app.Application::class, instrumentedPackages = ["seldeNo.qq5nN2.aTysu4.scam"])
class ScamWarningTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun showsTheWarningFromTheAppsStringsAndOffersItsLinksAsActions() {
        var website = 0
        var phone = 0
        rule.setContent { ScamWarningText(onWebsiteClicked = { website++ }, onPhoneNumberClicked = { phone++ }) }

        val node = rule.onNodeWithText("Beware of scam", substring = true)
        node.assertExists()
        rule.onNodeWithText("Never use card for debt", substring = true).assertExists()

        val actions = node.fetchSemanticsNode().config[SemanticsActions.CustomActions]
        // Index 1 is the second custom action. runOnIdle runs it on the UI thread once composition
        // is idle.
        rule.runOnIdle { actions[1].action() }
        // One phone call and no website call tie action 1 to the phone link alone.
        assertEquals(0, website)
        assertEquals(1, phone)
    }
}
