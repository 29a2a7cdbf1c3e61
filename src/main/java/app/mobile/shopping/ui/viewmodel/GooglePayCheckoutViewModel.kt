package app.mobile.shopping.ui.viewmodel

import androidx.lifecycle.viewModelScope
import app.common.di.IoDispatcher
import app.session.ui.RiskViewModel
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import payment.result.GooglePayState
import payment.service.PaymentService

/**
 * The checkout fragment's link to Google Pay: it shows the payment state, so the fragment can launch
 * the payment sheet, and hands the sheet's result back to the payment service.
 */
class GooglePayCheckoutViewModel @Inject internal constructor(
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
    private val googlePayDomainActions: PaymentService,
) : RiskViewModel() {

    internal val googlePlayState: Flow<GooglePayState> = googlePayDomainActions.googlePayState

    fun handleGooglePayResponse(result: ApiTaskResult<PaymentData>) {
        viewModelScope.launch(coroutineDispatcher) {
            googlePayDomainActions.setGooglePayResult(result)
        }
    }
}
