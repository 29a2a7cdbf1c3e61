/*
 * Base fragment that connects a RiskViewModel to the view lifecycle and shows its messages on
 * screen. onViewCreated stores the instance from viewModelClass, runs the setUpViews and
 * observeData hooks, then starts three collectors. One opens the contactless card screen from
 * SessionStore state; the others show warning and success messages.
 */
package app.session.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.di3.SessionStore
import app.core.preview.Destination
import app.core.preview.Navigator2
import kotlinx.coroutines.launch

abstract class BaseViewModelFragment<ViewModel : RiskViewModel> : Fragment() {

    protected abstract val analyticsScreenName: String?

    protected abstract val viewModelClass: ViewModel

    /**
     * Set in onViewCreated; onStart reads it, so onViewCreated must run first or lateinit access
     * throws.
     */
    private lateinit var viewModel: RiskViewModel

    override fun onStart() {
        super.onStart()
        analyticsScreenName?.let {
            viewModel.logScreenVisit(it)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the collectors below, which read viewModel.
        viewModel = viewModelClass
        setUpViews()
        observeData()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on each start, so
            // nothing is collected while stopped.
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                // Acts only when the emitted value and SessionStore.isNFC are both true; if the
                // activity is not a Navigator2, the intent data is still cleared but no navigation
                // happens.
                SessionStore.shouldLaunchContactlessFlow.collect { isContractSigned ->
                    if (isContractSigned && SessionStore.isNFC) {
                        // Clear the launch intent data before opening the contactless card flow
                        requireActivity().intent.data = null
                        (activity as? Navigator2)?.navigateTo(Destination.ADD_CONTACTLESS_CARD_FROM_TAP)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.showDisplayMessage.collect { message ->
                    this@BaseViewModelFragment.view?.let {
                        showWarning(it, message)
                    } ?: Toast.makeText(
                        context,
                        message,
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.showSuccessMessage.collect { message ->
                    this@BaseViewModelFragment.view?.let {
                        showSuccess(it, message)
                    } ?: Toast.makeText(
                        context,
                        message,
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
        }
    }

    open fun setUpViews() {
    }

    open fun observeData() {
    }

    open fun observeView() {
    }

    open fun observeUiAction() {
    }
}
