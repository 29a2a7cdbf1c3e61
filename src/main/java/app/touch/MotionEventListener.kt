package app.touch

/** Told of every touch an activity dispatches through TouchEventBus. */
fun interface MotionEventListener {
    fun onMotionEvent(touchEventInfo: TouchEventInfo)
}
