/*
 * Hosts the OTP screen in a fragment: when its view is created, it logs the send-code analytics
 * event through its view model, then returns a ComposeView that renders OTPScreen with the host
 * activity. The base class reads the same view model instance through getViewModelClass.
 */
package com.braranex.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.text.StringDecoder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OTPFragment : BaseRiskyViewModelFragment<OTPViewModel>() {
    companion object {
        private val ANALYTICS_SCREEN_NAME = StringDecoder.getString("alh")
    }

    private val viewModel: OTPViewModel by viewModels()

    override fun getAnalyticsScreenName(): String = StringDecoder.getString("alI")

    override fun getViewModelClass(): OTPViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // This runs on every onCreateView, so the event is logged again each time the view is
        // recreated, such as when the fragment returns from the back stack.
        viewModel.sendCardRetrievalCode()
        return ComposeView(requireContext()).apply {
            setContent {
                OTPScreen(requireActivity())
            }
        }
    }
}
