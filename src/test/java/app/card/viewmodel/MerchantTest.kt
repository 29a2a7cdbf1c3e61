/*
 * The test builds the merchant interactor from a new Dagger component pointed at a StandInServer.
 * It asks for the merchants of a program the server lists none for, and reads the first UI state.
 */
package app.card.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.component.DaggerAppComponent
import app.standin.StandInServer
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Where a card can be used: a program the server has no merchants for gives an error (the card
 * details show a program's merchants: WalletCardFragmentTest).
 */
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
    fun aProgramWithoutMerchantsShowsAnError() = runBlocking {
        // No seeded card uses program 999 (the card added in CardListTest uses 101).
        merchants.loadMerchantList(999L)
        // first() takes the current state with no predicate, so the error must already be set when
        // loadMerchantList returns.
        val state = merchants.merchantUiState.first()
        assertTrue(state.error != null && state.merchantNames.isEmpty())
    }
}
