package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ProductOffer

/** Renders the grid item at the given index as an image card. */
class LazyGridItemContent(
    private val items: List<ProductOffer>,
    private val onNavigateToDetails: (ProductOffer) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Reads the list given at construction, so index must be below its size; scope is unused
        // by the card.
        val item = items[index]
        ImageCard(item, onNavigateToDetails)
    }
}
