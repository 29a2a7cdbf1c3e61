package app.legal

import android.app.Application
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Terms of use and privacy policy: the document of the country the remote config names opens in the
 * browser. (The addresses are UI texts this build has no value for, so the text key is the address.)
 */
@RunWith(RobolectricTestRunner::class)
class LegalLinksTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun opened(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun opensTheCountrysDocumentsInTheBrowser() {
        LegalLinks.openTermsUrl(app, "CA")
        val terms = opened()!!
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals(TermsOfServicePath.CA_EN.value, terms.dataString)

        LegalLinks.openPrivacyPolicyUrl(app, "gb")
        assertEquals(PrivacyPolicyPath.UK_EN.value, opened()!!.dataString)
        assertEquals(TermsOfServicePath.MX_ES.value, LegalLinks.getTermsOfUseUrlKey(java.util.Locale.US, "MX"))
    }

    @Test
    fun aCountryWithoutDocumentsOpensNothing() {
        LegalLinks.openTermsUrl(app, "ZZ")
        LegalLinks.openPrivacyPolicyUrl(app, "")
        assertNull(opened())
        assertNull(LegalLinks.getTermsOfUseUrlKey(java.util.Locale.US, "ZZ"))
    }
}
