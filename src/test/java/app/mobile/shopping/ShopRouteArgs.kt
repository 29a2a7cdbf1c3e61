/*
 * Builds the Bundles that ShopTestHost.viewModel installs as a view model's default arguments, so
 * its SavedStateHandle reads them as a navigation route would supply them. Each key must be
 * exactly the name the view model reads, or that value is simply absent. ShopTestHost keys its
 * store by class name plus these values in sorted-key order, so two bundles with equal values
 * share one view model.
 */
package app.mobile.shopping

import android.os.Bundle
import app.standin.ShopRoutes
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.GiftCardDraft
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.GiftDraft

/** The arguments the shop's navigation routes carry, as navigation puts them in a screen's saved state. */
object ShopRouteArgs {
    /**
     * Amount options come from the caller rather than the product, so a test picks the list
     * (GiftCheckoutTest passes 10, 100, 250); the minimum and maximum still come from the product.
     */
    fun offer(product: ShopRoutes.CatalogProduct, amounts: IntArray) = Bundle().apply {
        putString("productCode", product.productCode)
        putString("title", product.name)
        putString("description", product.description)
        // The route's image key carries the product's image URL.
        putString("imageRes", product.imageUrl)
        putInt("maxAmount", product.maxAmount)
        putInt("minAmount", product.minAmount)
        putIntArray("amountOptions", amounts)
        putBoolean("isAmountVariable", product.isVariable)
        putString("currency", product.currency)
        putString("termsAndConditions", product.termsAndConditions)
        putString("iid", product.iid)
    }

    /**
     * Turns the draft an offer produces into the arguments of the checkout view model that pays
     * for it.
     */
    fun draft(draft: GiftDraft) = Bundle().apply {
        putString("draftId", draft.draftId)
        putString("giftName", draft.giftName)
        putInt("amount", draft.amount)
        putString("productCode", draft.productCode)
        putString("deliveryMethod", draft.deliveryMethod)
        putString("checkoutId", draft.checkoutId)
        putString("paymentMid", draft.paymentMid)
        putBoolean("termsAccepted", draft.termsAccepted)
        putString("imageSrc", draft.imageSrc)
        putString("currency", draft.currency)
        putString("iid", draft.iid)
    }

    /**
     * The order status goes in as a Serializable, so it reads back with the same type; the other
     * values are strings and an int.
     */
    fun order(order: GiftCardDraft) = Bundle().apply {
        putString("draftId", order.draftId)
        putString("giftName", order.giftName)
        putString("productCode", order.productCode)
        putString("checkoutId", order.checkoutId)
        putString("paymentType", order.paymentType)
        putInt("amount", order.amount)
        putString("imageSrc", order.imageSrc)
        putString("orderNumber", order.orderNumber)
        putSerializable("orderStatus", order.orderStatus)
        putString("eGiftURL", order.eGiftURL)
        putString("currency", order.currency)
    }
}
