package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ProductOffer

/** Renders the list item at the given index as a search card. */
class LazyListItemContent(
    private val items: List<ProductOffer>,
    private val onNavigateToDetails: (ProductOffer) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Reads the list given at construction, so index must be below its size; scope is unused.
        val item = items[index]
        SearchCard(item, onNavigateToDetails)
    }
}
