/*
 * Wraps a single nullable gift card link; data-class equality compares only that string.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory

data class GiftCardLinkInfo(val giftCardLink: String?)
