package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.theme.ButtonColors2
import app.ui.theme.ButtonColorsDefaults
import app.ui.theme.currentExtendedColors
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.LoadResult

/** The colours of an order's status: done reads as completed, warning as pending, error as declined. */
@Composable
fun buttonColors(token: LoadResult): ButtonColors2 {
    val colors = MaterialTheme.currentExtendedColors()
    return ButtonColorsDefaults.buttonColors(
        when (token) {
            LoadResult.Success -> colors.transactionCompleted
            LoadResult.Warning -> colors.transactionPending
            LoadResult.Error -> colors.transactionDeclined
        }
    )
}
