/*
 * Extension that gives a product's name as its item id, returned unchanged.
 */
package app.offers

import app.checkout.gifts.ProductPageQuery

fun ProductPageQuery.Product.resolveName(): String {
    return this.getItemId()
}
