/*
 * Holds checkout screen state, starting with every flag false and no error.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.checkout

data class CheckoutUiState(
    val termsAccepted: Boolean = false,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val orderPlaced: Boolean = false
)
