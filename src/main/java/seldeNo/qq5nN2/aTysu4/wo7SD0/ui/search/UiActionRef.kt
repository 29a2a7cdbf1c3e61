/*
 * Adapts a receiver into a one-argument function reference that forwards each ReviewScreenEffect
 * to onUiAction, treating the receiver as a BaseFragment.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import app.mobile.shopping.ui.viewmodel.BaseFragment
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.ReviewScreenEffect
import app.text.ObfuscatedStrings
import kotlin.jvm.internal.FunctionReferenceImpl

private class UiActionRef(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        BaseFragment::class.java,
        ObfuscatedStrings.getString("q6JPX"),
        ObfuscatedStrings.getString("q6JPk"),
        0
    ), (ReviewScreenEffect) -> Any? {
    /**
     * A receiver that is not a BaseFragment fails here with ClassCastException, not when the
     * reference is built.
     */
    override fun invoke(p0: ReviewScreenEffect) {
        (receiver as BaseFragment).onUiAction(p0)
    }
}
