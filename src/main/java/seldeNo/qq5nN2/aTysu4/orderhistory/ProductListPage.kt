/*
 * One page of product offers with its page number, which defaults to 1.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory

import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ProductOffer

data class ProductListPage(
    val products: List<ProductOffer> = emptyList(),
    val currentPage: Int = 1,
)
