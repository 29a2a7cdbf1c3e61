package app.touch

import android.view.MotionEvent

/** One dispatched touch: the event as the window delivered it (its flags tell of overlays). */
class TouchEventInfo(val motionEvent: MotionEvent)
