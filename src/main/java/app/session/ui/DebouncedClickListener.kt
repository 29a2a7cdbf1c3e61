package app.session.ui

import android.os.SystemClock
import android.view.View

/** A click listener that lets one click through per interval and drops the repeats of a double tap. */
abstract class DebouncedClickListener : View.OnClickListener {
    private var lastClickAt = 0L

    abstract fun onOneClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt != 0L && now - lastClickAt < INTERVAL_MILLIS) return
        lastClickAt = now
        onOneClick(v)
    }

    private companion object {
        const val INTERVAL_MILLIS = 1000L
    }
}
