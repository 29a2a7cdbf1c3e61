package app.account

import app.di.component.HiltFragment
import app.session.ui.RiskViewModel

/**
 * Base of the e-mail sign-in screen ([OtpFragment]): a Hilt-shaped fragment injected through
 * [OtpAuthFragmentInjector]; logs a visit to the screen each time it starts.
 */
abstract class ViewModelFragment<VM : RiskViewModel> : HiltFragment() {

    abstract fun getAnalyticsScreenName(): String

    abstract fun getViewModelClass(): VM

    override fun inject() {
        (generatedComponent() as OtpAuthFragmentInjector).injectOtpAuthFragment(this as OtpFragment)
    }

    override fun onStart() {
        super.onStart()
        getViewModelClass().logScreenVisit(getAnalyticsScreenName())
    }
}
