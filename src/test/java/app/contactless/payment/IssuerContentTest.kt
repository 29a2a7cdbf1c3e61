/*
 * Builds the Dagger app component over the Robolectric application and asks its issuer content
 * source for BINs from the bundled table. A full BIN gives its group's statement, a four-digit
 * prefix still finds a stored entry, and an unknown BIN gives null.
 */
package app.contactless.payment

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.component.DaggerAppComponent
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The issuer's statement for a card's BIN, from the BIN table bundled with the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IssuerContentTest {
    /**
     * The source is called like a function with a BIN string; each test calls it inside
     * runBlocking.
     */
    private val issuer = DaggerAppComponent.builder()
        .applicationContextModule(ApplicationContextModule(ApplicationProvider.getApplicationContext<Application>()))
        .build()
        .issuerContentSource()

    @Test
    fun aCardsBinGivesItsIssuersStatement() = runBlocking {
        assertEquals("Sample issuer statement for group 1.", issuer("411111")?.issuerStatementContentEnglish)
    }

    @Test
    fun aShortBinMatchesTheLongestStoredOneAndAnUnknownBinHasNone() = runBlocking {
        assertEquals("Sample card id text for group 2.", issuer("5105")?.cardIdContentEnglish)
        // 401288 has no stored entry, so the lookup yields null rather than some default content.
        assertNull(issuer("401288"))
    }
}
