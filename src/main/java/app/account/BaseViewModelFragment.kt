package app.account

import app.di.component.HiltFragment
import app.session.ui.RiskViewModel

/**
 * Base of the sign-in home screen: a Hilt-shaped fragment injected through [AuthFragmentInjector]
 * (it assumes the fragment is [AuthHomeFragment]); logs a visit to the screen each time it starts.
 */
abstract class BaseViewModelFragment<VM : RiskViewModel> : HiltFragment() {

    protected abstract val analyticsScreenName: String?

    protected abstract val viewModelClass: VM

    override fun inject() {
        (generatedComponent() as AuthFragmentInjector).injectAuthFragment(this as AuthHomeFragment)
    }

    override fun onStart() {
        super.onStart()
        analyticsScreenName?.let { viewModelClass.logScreenVisit(it) }
    }
}
