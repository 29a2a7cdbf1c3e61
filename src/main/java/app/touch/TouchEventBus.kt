package app.touch

import android.view.MotionEvent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands the touches that activities dispatch to the registered listeners (the overlay detector).
 * Activities call onDispatchTouchEvent / onTouchEvent from their own overrides; the bus only
 * observes, so it never consumes a touch (both return false).
 */
object TouchEventBus {
    private val listeners = CopyOnWriteArrayList<MotionEventListener>()

    @JvmStatic
    fun getInstance(): TouchEventBus = this

    fun registerForMotionEvents(listener: MotionEventListener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun onDispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            val info = TouchEventInfo(event)
            listeners.forEach { it.onMotionEvent(info) }
        }
        return false
    }

    @JvmStatic
    fun onTouchEvent(event: MotionEvent?): Boolean = false

    @JvmStatic
    fun onDispatchTouch(event: MotionEvent?): Boolean = onDispatchTouchEvent(event)

    @JvmStatic
    fun onTouch(event: MotionEvent?): Boolean = onTouchEvent(event)
}
