/*
 * Turns an offer-based content type function into an index-based one for a lazy grid by looking up
 * the offer at that index.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ProductOffer

class LazyGridItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<ProductOffer>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
