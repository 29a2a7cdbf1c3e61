package app.core.profile.ui

import app.di.component.HiltFragment
import app.session.ui.RiskViewModel

/**
 * Base of the profile screen (`@AndroidEntryPoint`): a Hilt-shaped fragment injected through
 * [ProfileFragmentInjector] (it assumes the fragment is [ProfileFragment]); logs a visit each time it starts.
 */
abstract class BaseViewModelFragment<VM : RiskViewModel> : HiltFragment() {

    abstract fun getAnalyticsScreenName(): String

    abstract fun getViewModelClass(): VM

    override fun inject() {
        (generatedComponent() as ProfileFragmentInjector).injectProfileFragment(this as ProfileFragment)
    }

    override fun onStart() {
        super.onStart()
        getViewModelClass().logScreenVisit(getAnalyticsScreenName())
    }
}
