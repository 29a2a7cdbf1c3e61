/*
 * Stand-in for the performance-monitoring agent's touch hooks (see ActivityTracker): no event is
 * recorded or consumed, so every touch goes on to the normal dispatch.
 */
package sdk.touch

import android.view.MotionEvent

object TouchEventBus {
    /** Whether the agent consumed the event; never. */
    @JvmStatic fun onDispatchTouchEvent(event: MotionEvent?): Boolean = false

    @JvmStatic fun onTouchEvent(event: MotionEvent?): Boolean = false
}
