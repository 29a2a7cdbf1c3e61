package app.legal

import android.content.Context
import android.widget.Toast

/** Shows [message] to the user for a moment, over whatever screen is showing. */
fun Context.showMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}
