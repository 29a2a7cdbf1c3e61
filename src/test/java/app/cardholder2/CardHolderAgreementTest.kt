package app.cardholder2

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import app.di.component.DaggerAppComponent
import app.text.ObfuscatedStrings
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment.card.model.CardConfig

/** The cardholder agreement of a card: its page, and the request to open it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardHolderAgreementTest {

    /** The view model as Hilt makes it for a screen whose arguments are [args]. */
    private fun viewModel(args: Map<String, Any?>): CardHolderAgreementViewModel {
        // Each call gets a new component, so the two tests share no singletons.
        val component = DaggerAppComponent.builder()
            .applicationContextModule(ApplicationContextModule(ApplicationProvider.getApplicationContext<Application>()))
            .build()
        // The retained component needs a SavedStateHandleHolder, and the cast gives access to
        // activityComponentBuilder.
        val retained = component.retainedComponentBuilder()
            .savedStateHandleHolder(SavedStateHandleHolder(MutableCreationExtras())).build()
            as ActivityComponentManager.ActivityComponentBuilderEntryPoint
        // The activity is built but never set up; it is only the instance the activity component
        // is made for.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        val activityComponent = retained.activityComponentBuilder().activity(activity).build()
            as HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
        // The args map becomes the view model's SavedStateHandle, which is where it reads its
        // CardConfig.
        val viewModels = activityComponent.getViewModelComponentBuilder()
            .savedStateHandle(SavedStateHandle(args)).viewModelLifecycle(RetainedLifecycleImpl()).build()
            as HiltViewModelFactory.ViewModelFactoriesEntryPoint
        // The !! fails the test if Hilt's map has no entry for this view model.
        return viewModels.getHiltViewModelMap()[CardHolderAgreementViewModel::class.java]!!.get() as CardHolderAgreementViewModel
    }

    @Test
    fun theCardsAgreementIsOfferedAndOpened() {
        val url = "https://cards.example/agreements/program-101.pdf"
        val vm = viewModel(mapOf(ObfuscatedStrings.getString("qanN") to CardConfig(cardHolderAgreementURL = url, isViewTransactionsEnabled = false)))
        assertEquals(url, vm.cardHolderAgreementUrl.value)
        assertFalse(vm.isTransactionEnabled.value)
        // Opening sets the navigation flag, and the reset afterward clears the URL back to null.
        vm.openCardHolderAgreement()
        assertTrue(vm.navigateToCHAWebScreen.value)
        vm.resetCardHolderAgreementUrl()
        assertNull(vm.cardHolderAgreementUrl.value)
    }

    @Test
    fun withoutACardNoAgreementIsOffered() {
        // With no CardConfig in the arguments, there is no URL and transactions count as enabled.
        val vm = viewModel(emptyMap())
        assertNull(vm.cardHolderAgreementUrl.value)
        assertTrue(vm.isTransactionEnabled.value)
    }
}
