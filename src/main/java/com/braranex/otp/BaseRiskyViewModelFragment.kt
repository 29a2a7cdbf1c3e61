package com.braranex.otp

import app.di.component.HiltFragment
import app.session.ui.RiskViewModel

/**
 * Base of the card-retrieval code screen ([OTPFragment]): a Hilt-shaped fragment injected through
 * [OTPFragment_GeneratedInjector]; logs a visit to the screen each time it starts.
 */
abstract class BaseRiskyViewModelFragment<VM : RiskViewModel> : HiltFragment() {

    abstract fun getAnalyticsScreenName(): String

    abstract fun getViewModelClass(): VM

    override fun inject() {
        (generatedComponent() as OTPFragment_GeneratedInjector).injectOTPFragment(this as OTPFragment)
    }

    override fun onStart() {
        super.onStart()
        getViewModelClass().logScreenVisit(getAnalyticsScreenName())
    }
}
