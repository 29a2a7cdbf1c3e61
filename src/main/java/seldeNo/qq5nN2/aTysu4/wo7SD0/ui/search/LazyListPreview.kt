/*
 * Previews CartList in its loading state: a fresh LazyListState, isLoadingCart true, no cart
 * items, hasMoreCartItems true and an onLoadMore that does nothing.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun LazyListPreview() {
    CartList(
        listState = LazyListState(),
        isLoadingCart = true,
        isRefreshingCart = false,
        hasMoreCartItems = true,
        cartItems = emptyList(),
        onLoadMore = {}
    )
}
