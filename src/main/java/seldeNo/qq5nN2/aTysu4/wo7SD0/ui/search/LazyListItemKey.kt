/*
 * Looks up the offer at a list index and returns the key that the given function gives it.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ProductOffer

class LazyListItemKey(
    private val key: (Any?) -> Any,
    private val items: List<ProductOffer>,
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(items[i])
}
