/*
 * Draws one row of a lazy transaction list. The entry at the index becomes a clickable transaction
 * item, followed by a divider. A click sends a details-opened action through the shared event
 * callback.
 */
package app.ui.transactions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.resources4.R.ColorRes
import app.resources4.R.DimenRes
import app.statement.WalletTransaction
import app.ui.action.ScreenAction

class TransactionItemContent(

    private val items: List<Any?>,
    private val modifier: Modifier,
    private val onEvent: (ScreenAction) -> Unit

) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Any entry that is not a WalletTransaction makes this cast throw.
        val transaction = items[index] as WalletTransaction

        TransactionItem(
            modifier = modifier.clickable(
                onClick = remember(onEvent, transaction) { TransactionClickAction(onEvent, transaction) }
            ),
            transaction = transaction
        )

        HorizontalDivider(
            thickness = dimensionResource(DimenRes.dimen_1),
            color = colorResource(ColorRes.dividerColor)
        )

    }

}
