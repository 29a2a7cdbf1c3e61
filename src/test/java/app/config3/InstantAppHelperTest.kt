/*
 * Checks InstantAppHelper under Robolectric, where the app is not an instant app. A stored cookie
 * reads back as its text. An oversized cookie leaves the earlier one in place, and clearing leaves
 * none. The install prompt carries the given request code and a post-install intent aimed at this
 * package.
 */
package app.config3

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.instantapps.InstantApps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstantAppHelperTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theCookieWithTheRefreshTokenIsKeptForTheFullAppAndThePromptTargetsThisPackage() {
        assertFalse(InstantAppHelper.isInstantApp(app))
        InstantAppHelper.storeInstantAppCookie(app, "token=abc;card=42".toByteArray())
        assertEquals("token=abc;card=42", InstantAppHelper.readInstantAppCookie(app))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        InstantAppHelper.showInstallPrompt(7, activity)
        // The !! makes the test fail at once if showInstallPrompt did not record a prompt.
        val prompt = InstantApps.lastInstallPrompt!!
        assertEquals(7, prompt.requestCode)
        assertEquals(app.packageName, prompt.postInstallIntent.`package`)
    }

    @Test
    fun aCookieOverTheLimitLeavesTheStoredOneAndClearingRemovesIt() {
        InstantAppHelper.storeInstantAppCookie(app, "small".toByteArray())
        // This is 16385 bytes, one past 16 KiB. The assertion below expects the earlier "small"
        // cookie to survive the attempt.
        InstantAppHelper.storeInstantAppCookie(app, ByteArray(16385) { 'x'.code.toByte() })
        assertEquals("small", InstantAppHelper.readInstantAppCookie(app))
        InstantAppHelper.clearInstantAppCookie(app)
        assertNull(InstantAppHelper.readInstantAppCookie(app))
    }
}
