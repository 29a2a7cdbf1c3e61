/*
 * Connects a WebView to shared Compose loading state: each finished page clears the isLoading
 * flag, and each navigation request is passed to WebViewLoader.loadUrl.
 */
package app.session.ui

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import app.tls.WebViewLoader

class PdfViewClient(private val isLoading: MutableState<Boolean>) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        isLoading.value = false
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.url?.toString()?.let { url ->
            view?.let { WebViewLoader.loadUrl(it, url) }
        }
        // Returning true tells WebView the request is handled here, so it does not also load the
        // URL itself.
        return true
    }

}
