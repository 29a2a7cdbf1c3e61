/*
 * Wraps a receiver as a zero-argument function reference whose invoke calls onCreateCheckout on
 * it, treating it as a GooglePayCheckoutViewModel2.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import app.mobile.shopping.ui.viewmodel.GooglePayCheckoutViewModel2
import app.text.ObfuscatedStrings
import kotlin.jvm.internal.FunctionReferenceImpl

private class CreateCheckoutRef(receiver: Any) :
    FunctionReferenceImpl(
        0,
        receiver,
        GooglePayCheckoutViewModel2::class.java,
        ObfuscatedStrings.getString("q6JY5"),
        ObfuscatedStrings.getString("q6JYt"),
        0
    ), () -> Any? {
    /**
     * The receiver is only cast here, so a receiver of another type fails on invoke with
     * ClassCastException, not at construction.
     */
    override fun invoke() {
        (receiver as GooglePayCheckoutViewModel2).onCreateCheckout()
    }
}
