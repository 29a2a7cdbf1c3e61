package app.tls

import android.webkit.WebView

/** The one place the app's web views load an address. */
object WebViewLoader {
    @JvmStatic
    fun loadUrl(webView: WebView, url: String) {
        webView.loadUrl(url)
    }
}
