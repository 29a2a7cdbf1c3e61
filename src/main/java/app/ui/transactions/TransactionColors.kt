/*
 * Picks the color roles for a transaction status from the theme's extended colors, which it reads
 * from the current composition.
 */
package app.ui.transactions

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import app.ui.theme.ColorRoles
import app.ui.theme.currentExtendedColors

@Composable
fun transactionStatusColor(status: TransactionStatus): ColorRoles {

    val colors = MaterialTheme.currentExtendedColors()

    return when (status) {
        TransactionStatus.Completed -> colors.transactionCompleted
        TransactionStatus.Declined -> colors.transactionDeclined
        TransactionStatus.Pending -> colors.transactionPending
        // Unknown has no color set of its own and shares the pending roles.
        TransactionStatus.Unknown -> colors.transactionPending
    }
}
