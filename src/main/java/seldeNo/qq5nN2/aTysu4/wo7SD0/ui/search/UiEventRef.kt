/*
 * Adapts a receiver into a one-argument function reference that forwards each ReviewScreenEvent to
 * onUiEvent, treating the receiver as a BaseFragment.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import app.mobile.shopping.ui.viewmodel.BaseFragment
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.ReviewScreenEvent
import app.text.ObfuscatedStrings
import kotlin.jvm.internal.FunctionReferenceImpl

private class UiEventRef(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    BaseFragment::class.java,
    ObfuscatedStrings.getString("q6JQ8"),
    ObfuscatedStrings.getString("q6JQK"),
    0
), (ReviewScreenEvent) -> Any? {
    /**
     * The receiver is cast on every call, and the Unit returned fits the Any? result type.
     */
    override fun invoke(p0: ReviewScreenEvent) {
        (receiver as BaseFragment).onUiEvent(p0)
    }
}
