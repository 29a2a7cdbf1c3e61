/*
 * Reacts to checkout state changes with one-shot side effects: a placed order runs the success
 * callback and sends a dismissal event, and a new error message shows a warning.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalView

import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.checkout.CheckoutUiState
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.checkout.ConsentEvent
import app.session.ui.showWarning

// 주문 완료 시 성공 콜백을 호출하고, 오류 메시지가 있으면 경고를 표시합니다.
@Composable
internal fun OrderEffects(
    draft: GiftDraft,
    onClose: () -> Unit,
    uiState: CheckoutUiState,
    onEvent: (ConsentEvent) -> Unit,
    onPlaceOrderSuccess: () -> Unit,
) {
    val view = LocalView.current.rootView

    // Keyed on the flag, so it reruns only when orderPlaced changes, and a false value does
    // nothing.
    LaunchedEffect(uiState.orderPlaced) {
        if (uiState.orderPlaced) {
            onPlaceOrderSuccess()
            onEvent(ConsentEvent.Dismissed)
        }
    }
    // The same message set twice in a row shows only once because the key is unchanged, and null
    // shows nothing.
    LaunchedEffect(uiState.errorMessage) {
        uiState.errorMessage?.let { showWarning(view, it) }
    }
}
