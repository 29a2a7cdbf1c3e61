package app.billingaddress

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import app.di.component.FeatureFlags
import app.di.component.OptionalFeature
import app.session.ui.showWarning
import app.text.ObfuscatedStrings
import app.ui.config.BaseWebViewModel
import app.ui.config.layoutWithSystemBars
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import sdk.monitoring.activity.ActivityTracker

/**
 * The card's billing address (Destination.BILLING_ADDRESS, opened from the card details with the
 * card's GUID): the billing-address web widget in the widget host (layoutWithSystemBars ->
 * WidgetScreen -> WebViewContainer). When the widget reports the address saved, the screen shows
 * the success message and returns RESULT_OK to the card details; back returns nothing.
 * Only while OptionalFeature.CARD_BILLING_ADDRESS is enabled, and only for a card.
 */
@AndroidEntryPoint
class BillingAddressActivity : BaseBillingAddressActivity<BaseWebViewModel>() {

    private val billingAddressViewModel: BaseWebViewModel by viewModels()

    override fun getViewModelClass() = billingAddressViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        // The key the card details put the card's GUID under.
        val cardGuid = intent.extras?.getString(ObfuscatedStrings.decode("qq2jS"))
        if (!FeatureFlags.isFeatureEnabled(OptionalFeature.CARD_BILLING_ADDRESS) || cardGuid.isNullOrEmpty()) {
            finish()
            return
        }

        // The widget's page is served from its address, which is also where its scripts come from.
        val widgetUrl = BillingAddressBuildConfig.billingAddressURL
        billingAddressViewModel.loadWidget(
            cdnUrl = widgetUrl,
            successTitleKey = resources.getResourceEntryName(R.StringResources.billing_address_success_heading),
            successDescKey = resources.getResourceEntryName(R.StringResources.billing_address_success_heading_description),
            params = mapOf(KEY_CARD_GUID to cardGuid),
        )

        setContent {
            val config by billingAddressViewModel.widgetConfig.collectAsState()
            config?.let {
                layoutWithSystemBars(
                    config = it,
                    // Back, and the end of the success screen, close the screen.
                    onNav = { finish() },
                    onMessage = { message -> billingAddressViewModel.onWidgetError(message) },
                    // The widget saved the address: the card details show their confirmation.
                    onAction = { setResult(Activity.RESULT_OK) },
                    // layoutWithSystemBars hands this on to WebViewContainer as the page to load.
                    title = widgetUrl,
                )
            }
        }
    }

    /** The widget's errors show as a warning over the widget, which stays open. */
    override fun observeUiAction() {
        lifecycleScope.launch {
            billingAddressViewModel.showDisplayMessage.collect { message ->
                showWarning(window.decorView.findViewById<android.view.View>(android.R.id.content)!!, message)
            }
        }
    }

    public override fun onDestroy() {
        ActivityTracker.onDestroy(this)
        super.onDestroy()
    }

    companion object {
        /** The widget configuration's entry for the card whose billing address it shows. */
        const val KEY_CARD_GUID = "cardGuid"
    }
}
