/*
 * Lays out the gift draft before payment: an OrderSummary filling the spare height, an optional
 * error line and a payment button, with a centred spinner over everything while loading.
 * Navigation from the summary, including its edit action that goes to PaymentHome, is passed up
 * through onUiEvent. The payment button calls onGooglePayClick.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.shopping.R
import app.session.ui.UiState
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.PaymentRoute

/**
 * The gift draft before payment: the order summary, and the Google Pay step, which is offered only
 * where Google Pay can be used ([canUseGooglePay]). [allowedPaymentMethod] and [termsOfUseCountry]
 * are Google Pay's allowed methods and the country whose terms apply.
 */
@Composable
fun GiftDraftScreen(
    uiState: UiState<GiftDraft>,
    onGooglePayClick: () -> Unit,
    canUseGooglePay: Boolean,
    allowedPaymentMethod: String,
    termsOfUseCountry: String,
    onUiEvent: (PaymentRoute) -> Unit,
    onBack: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) lets the summary take the height left after the error line and button,
            // which keeps the button at the bottom. The terms, privacy, promo and scam callbacks
            // are empty, and promo is turned off with an empty code.
            OrderSummary(
                modifier = Modifier.weight(1f),
                gift = uiState.data,
                onTermsClick = {},
                onPrivacyClick = {},
                onEditClick = { onUiEvent(PaymentRoute.PaymentHome) },
                onApplyPromo = {},
                promoEnabled = false,
                promoCode = "",
                onScamLearnMore = {},
                onScamDismiss = {},
                onNavigate = onUiEvent,
                onBack = onBack,
            )
            // This line is shown only while the UiState carries an error.
            uiState.error?.let { Text(it, modifier = Modifier.padding(16.dp)) }
            // The button needs both conditions; for example, canUseGooglePay true with an empty
            // allowedPaymentMethod still hides it.
            if (canUseGooglePay && allowedPaymentMethod.isNotEmpty()) {
                // The button is disabled while loading, so it cannot be tapped again until
                // isLoading turns false.
                Button(
                    onClick = onGooglePayClick,
                    enabled = !uiState.isLoading,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                ) {
                    Text(stringResource(R.Strings.continue_to_payment))
                }
            }
        }
        // The spinner is placed in the Box after the Column, so it is drawn over it.
        if (uiState.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
