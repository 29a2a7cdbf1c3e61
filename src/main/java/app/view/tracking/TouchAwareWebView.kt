package app.view.tracking

import android.content.Context
import android.webkit.WebView

/**
 * The app's web view. It drops touches that arrive while another window covers it, so an overlay
 * cannot click through to the page.
 */
class TouchAwareWebView(context: Context, defStyleAttr: Int) : WebView(context, null, defStyleAttr) {
    init {
        filterTouchesWhenObscured = true
    }
}
