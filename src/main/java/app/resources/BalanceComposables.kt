/*
 * Composes the balance screen content from a single BalanceCard.
 */
package app.resources

import androidx.compose.runtime.Composable

@Composable
fun BalanceContent() {
    BalanceCard(
        onRefresh = {}
    )
}
