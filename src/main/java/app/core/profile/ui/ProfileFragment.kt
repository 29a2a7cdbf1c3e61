/*
 * Hosts a Compose settings screen inside a fragment and turns signals from its view model into
 * navigation. Both the Compose back callback and the view model's popBackStack flow pop the
 * activity's fragment back stack. The order-history flow navigates through the hosting activity,
 * and the logout flow relaunches it. The view model's flows are collected only while the view is
 * at least started.
 */
package app.core.profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.di3.RelaunchReason
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.session.ui.BaseActivity
import app.core.settings.profile.SettingsNavHost
import app.viewmodel.di.SettingsViewModel
import common.text.getObfStr
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProfileFragment : BaseViewModelFragment<SettingsViewModel>() {
    override fun getAnalyticsScreenName(): String = "avN".getObfStr()

    private val profileViewModel: SettingsViewModel by viewModels()

    /**
     * Returns the instance from viewModels(), so the base class and this fragment work with the
     * same fragment-scoped view model.
     */
    override fun getViewModelClass(): SettingsViewModel = profileViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The UI is a ComposeView built in code rather than inflated from a layout, so the view
        // passed to onViewCreated is this ComposeView.
        return ComposeView(requireContext()).apply {
            setContent {
                SettingsNavHost(onNavigateBack = {
                    requireActivity().supportFragmentManager.popBackStack()
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels all three collectors when the view drops below STARTED and
            // relaunches them when it returns, so no navigation runs while the fragment is
            // stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Only a true value pops the back stack; a false emission is ignored.
                    profileViewModel.popBackStack.collect { popBackStack ->
                        if (popBackStack) {
                            requireActivity().supportFragmentManager.popBackStack()
                        }
                    }
                }

                launch {
                    // Every emission navigates, whatever its value. The cast throws
                    // ClassCastException if the hosting activity does not implement Navigator2.
                    profileViewModel.navigateToOrderHistory.collect {
                        val bundle =
                            Bundle().apply { putString("avo".getObfStr(), "avg".getObfStr()) }
                        (activity as Navigator2).navigateTo(
                            Destination.ORDER_HISTORY,
                            bundle
                        )
                    }
                }

                launch {
                    // Only a true value relaunches the activity, and the cast requires the host to
                    // be a BaseActivity.
                    profileViewModel.doLogout.collect { shouldLogout ->
                        if (shouldLogout) {
                            (requireActivity() as BaseActivity<*>).relaunchActivity(RelaunchReason.LOGOUT)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private val ANALYTICS_SCREEN_NAME = "ava".getObfStr()
    }
}
