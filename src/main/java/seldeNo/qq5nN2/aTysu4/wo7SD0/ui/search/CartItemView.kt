/*
 * Draws one order-history row as a clickable column of title, formatted amount, date and status
 * banner, followed by a divider. A tap anywhere in the column sends an OrderDetails route carrying
 * the order's id to the caller's navigation callback, which decides what happens next.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.legal.CurrencyFormatter
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.OrderItem
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.AppRoute

/**
 * One order of the history list: its gift, amount, date and status; a tap asks for the order's
 * gift link ([AppRoute.OrderDetails]).
 */
@Composable
fun CartItemView(onEvent: (AppRoute) -> Unit, orderItem: OrderItem) {
    // clickable comes before padding, so the 12dp vertical padding is part of the tap area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onEvent(AppRoute.OrderDetails(orderItem.id)) }
            .padding(vertical = 12.dp)
    ) {
        Text(text = orderItem.title, style = titleMediumStyle())
        // When the formatter returns null, the raw Double is shown instead; for example, a total
        // of 25.0 then reads "25.0" with no currency.
        Text(
            text = CurrencyFormatter.formatAmount(orderItem.totalAmount, orderItem.currency)
                ?: orderItem.totalAmount.toString(),
            style = bodyMediumStyle()
        )
        Text(text = orderItem.orderDate, style = bodyMediumVariantStyle())
        // The banner is given an empty action, and its colours and text come from
        // orderItem.status.
        TokenBanner(orderItem.status) {}
    }
    // The divider sits outside the Column, so it is not part of the clickable area.
    HorizontalDivider()
}
