package app.offers

import app.checkout.gifts.ProductPageQuery

/** The product's item id (`iid`, read from the response's item-id field); empty when the response has none. */
fun ProductPageQuery.Product.getItemId(): String = iid.orEmpty()
