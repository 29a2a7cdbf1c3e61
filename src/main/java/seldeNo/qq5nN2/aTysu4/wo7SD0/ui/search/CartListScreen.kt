/*
 * Shows a caller's orders as a padded, scrollable list, or a centered message when there is
 * nothing to show, and overlays a spinner during some loading states. The three flags choose what
 * is drawn: `loading` with an empty `orders` list picks between the message and the list, and
 * `paginating` decides whether the spinner sits at the end of the list or covers it. The caller
 * owns the scroll state. Each row's events go straight to `onEvent`.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource

import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.OrderItem
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.AppRoute
import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.resources4.R
import app.text.ObfuscatedStrings
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography as AppTextStyles
import app.ui.topappbar.CenteredSpinner
import app.ui.topappbar.Spinner as LoadingIndicator

private val NO_ORDER_FOUND: String = ObfuscatedStrings.getString("q6JmY")

@Composable
fun CartList(
    modifier: Modifier = Modifier,
    loading: Boolean,
    refreshing: Boolean,
    paginating: Boolean,
    state: LazyListState,
    orders: List<OrderItem>,
    onEvent: (AppRoute) -> Unit
) {
    val context = LocalContext.current
    Box(
        modifier = modifier.padding(top = dimensionResource(R.dimen.dimen_12)),
        contentAlignment = Alignment.TopStart
    ) {
        // The message appears only once loading has finished. On a first load with no orders, the
        // list branch still runs and shows just the trailing spinner item.
        if (!loading && orders.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = dimensionResource(R.dimen.dimen_16)),
                contentAlignment = Alignment.Center,
                content = {
                    Text(
                        text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("q6Jm2")).toString(),
                        style = AppTextStyles.description2TextStyle()
                    )
                }
            )
        } else {
            // The scroll position lives in the caller's `state`, so it is kept across
            // recompositions that swap these flags.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = dimensionResource(R.dimen.dimen_16)),
                state = state,
                content = {
                    items(orders) { order -> CartItemView(onEvent = onEvent, orderItem = order) }
                    item {
                        // This trailing item is always added but stays empty unless `loading` is
                        // true. With `loading` and `paginating` both true, the overlay below shows
                        // instead, so both spinners never appear together.
                        if (loading && !paginating) CenteredSpinner()
                    }
                },
            )
        }
        // Full-size overlay spinner while paginating or refreshing
        if ((loading && paginating) || refreshing) {
            // Because it is drawn after the list inside the same `Box`, this overlay sits on top.
            // The transparent background leaves the rows visible beneath the spinner.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent),
                contentAlignment = Alignment.Center,
                content = { LoadingIndicator() }
            )
        }
    }
}


@McwPreview
@Composable
fun CartListPreview() {
    AppTheme {
        // With `loading` false and no orders, this preview shows the empty-message branch.
        CartList(
            loading = false,
            refreshing = false,
            paginating = false,
            state = rememberLazyListState(),
            orders = emptyList(),
            onEvent = {}
        )
    }
}
