/*
 * Checks two Play Store helpers against a Robolectric main looper. The first test hands a
 * FakeAppUpdateManager to AppUpdateModule.provideUpdateRepository and reads the offered update
 * back through the helper. The second asks requestInAppReview for a review on a bare Activity and
 * waits for its callback.
 */
package app.feature.appupdate

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.session.ui.requestInAppReview
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppUpdateAndReviewTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun anUpdateThePlayStoreOffersIsSeenThroughTheHelperAndCanBeStarted() {
        val store = FakeAppUpdateManager(app)
        // Version code 2 is offered with the immediate flow allowed, which are the two facts the
        // assertions below read back.
        store.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        val helper = AppUpdateModule.provideUpdateRepository(store)

        val info = helper.appUpdateManager.appUpdateInfo
        // Idling the main looper lets the pending update-info task complete before its result is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UpdateAvailability.UPDATE_AVAILABLE, info.result.updateAvailability())
        assertTrue(info.result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
    }

    @Test
    fun theReviewRequestEndsWithoutThePlayStore() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Null means the callback has not run yet, which is what the loop below waits on.
        var result: Boolean? = null
        requestInAppReview(activity) { result = it }
        val main = shadowOf(Looper.getMainLooper())
        val end = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        // The loop ends on the first answer or after 10 s in 100 ms looper steps; a timeout leaves
        // null, which fails the check below.
        while (result == null && System.nanoTime() < end) {
            main.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(false, result)
    }
}
