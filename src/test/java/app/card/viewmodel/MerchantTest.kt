package app.card.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.component.DaggerAppComponent
import app.standin.StandInServer
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Where a card can be used: the merchants of its client program, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MerchantTest {
    private val server = StandInServer.start().pointAppAt()
    private val merchants = DaggerAppComponent.builder()
        .applicationContextModule(ApplicationContextModule(ApplicationProvider.getApplicationContext<Application>()))
        .build()
        .merchantInteractor()

    @After
    fun tearDown() {
        server.close()
        StandInServer.unpointApp()
    }

    @Test
    fun listsTheMerchantsOfTheCardsProgram() = runBlocking {
        merchants.loadMerchantList(101L)
        val state = merchants.merchantUiState.first()
        assertEquals(listOf("Corner Grocer", "Green Market"), state.merchantNames)
        assertEquals("Groceries", state.title)
    }

    @Test
    fun aProgramWithoutMerchantsShowsAnError() = runBlocking {
        merchants.loadMerchantList(999L)
        val state = merchants.merchantUiState.first()
        assertTrue(state.error != null && state.merchantNames.isEmpty())
    }
}
