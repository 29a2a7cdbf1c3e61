package app.core.remote

import androidx.test.core.app.ApplicationProvider
import app.core.usecase.ComponentProperties
import app.di.component.MainApplication
import app.core.usecase.ExperimentationAnalyticsStore
import com.adobe.marketing.mobile.Target
import com.app.preview.ComponentScreens
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Fetches until [value] is [done]: the app's own fetch at start, made before the test put its
 * activity, may land after the test's fetch and replace its answer.
 */
internal suspend fun <T> ExperimentationAnalyticsStore.fetchUntil(value: () -> T, done: (T) -> Boolean): T =
    withTimeout(10_000) {
        while (!done(value())) {
            fetchAllExperiments()
            delay(200)
        }
        value()
    }

@RunWith(RobolectricTestRunner::class)
class ExperimentsTest {
    /** The app's own store: the app fetches the experiments at start, these tests fetch again. */
    private fun store(): ExperimentationAnalyticsStore =
        ApplicationProvider.getApplicationContext<MainApplication>().abTestManager

    @After
    fun clear() = Target.clearActivities()

    @Test
    fun anActivityOnTheOrderHistoryMboxChangesThatScreensComponentAndTagsItsEvent() = runBlocking {
        Target.putActivity(
            "ORDER_HISTORY",
            """[{"screenPath":"ORDER_HISTORY","componentId":"banner","text":"Spring offer","cjaEventName":[{"abH":"purchase","abP":"won"}]}]""",
            "ahqq",
            mapOf("ahqC" to "A1", "ahqH" to "E2", "ahqP" to "T3"),
        )
        val store = store()

        val screens = store.fetchUntil({ store.getScreenComponents().value }) { ComponentScreens.ORDER_HISTORY in it }
        assertEquals(mapOf("banner" to ComponentProperties(text = "Spring offer")), screens[ComponentScreens.ORDER_HISTORY])
        val analytics = store.fetchUntil({ store.getExperimentationAnalytics().value }) { "purchase" in it }
        assertEquals(ExperimentAnalytics("E2", "A1", "T3", "won"), analytics["purchase"])
    }

    @Test
    fun offersForUnknownScreensOrHiddenOnesAndMalformedContentAreLeftOut() = runBlocking {
        Target.putActivity(
            "ORDER_HISTORY",
            """[{"screenPath":"NOWHERE","componentId":"a","text":"x"},{"screenPath":"ORDER_HISTORY","componentId":"b","text":"y","abq":false},""" +
                """{"screenPath":"ORDER_HISTORY","componentId":"c","text":"z"}]""",
            "ahqq",
            emptyMap(),
        )
        Target.putActivity("CATALOG_LIST", "not json", "ahqq", emptyMap())
        val store = store()

        // Only the one shown component of a known screen is kept, and no event is tagged.
        val screens = store.fetchUntil({ store.getScreenComponents().value }) { ComponentScreens.ORDER_HISTORY in it }
        assertEquals(mapOf(ComponentScreens.ORDER_HISTORY to mapOf("c" to ComponentProperties(text = "z"))), screens)
        assertTrue(store.getExperimentationAnalytics().value.isEmpty())
    }
}
