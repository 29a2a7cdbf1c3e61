package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.checkout

/**
 * Action dialog state
 *
 * @param title Dialog title text
 * @param description Dialog description text
 * @param imageUrl URL for the product image
 * @param productName Name of the product
 * @param productAmount Price/amount of the product
 * @param orderNumber Order number, if any
 * @param primaryButtonText Primary action button text
 * @param secondaryButtonText Secondary button text, null if not needed
 * @param onPrimaryAction Callback when primary button is clicked
 * @param onSecondaryAction Callback when secondary button is clicked, null if not needed
 */
data class ActionDialogState(
    val title: String,
    val description: String,
    val imageUrl: String,
    val productName: String,
    val productAmount: String,
    val orderNumber: String?,
    val primaryButtonText: String,
    val secondaryButtonText: String? = null,
    val onPrimaryAction: () -> Unit,
    val onSecondaryAction: (() -> Unit)? = null
)
