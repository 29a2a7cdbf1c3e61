/*
 * Unregisters a lifecycle observer when a Compose DisposableEffect leaves composition or its keys
 * change, undoing the registration made by observeLifecycleResume.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverHandle
    constructor(
        private val lifecycleOwner: LifecycleOwner,
        private val observer: LifecycleEventObserver,
    ) : DisposableEffectResult {
        override fun dispose() {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
