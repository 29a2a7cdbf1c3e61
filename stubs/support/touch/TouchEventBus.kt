/*
 * Stand-in for the performance-monitoring agent's touch hooks under the name the scanner screen
 * imports (see sdk.touch.TouchEventBus): no event is recorded or consumed.
 */
package support.touch

import android.view.MotionEvent

object TouchEventBus {
    @JvmStatic fun onDispatchTouch(event: MotionEvent?): Boolean = false

    @JvmStatic fun onTouch(event: MotionEvent?): Boolean = false
}
