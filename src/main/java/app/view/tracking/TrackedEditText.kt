package app.view.tracking

import android.content.Context
import androidx.appcompat.widget.AppCompatEditText

/**
 * An edit box the app builds in code (AppHelper's credentials prompt), tagged with the id under
 * which its input is tracked; the id is also its view id when given.
 */
class TrackedEditText(context: Context, val trackingId: Int) : AppCompatEditText(context) {
    init {
        if (trackingId != 0) id = trackingId
    }
}
