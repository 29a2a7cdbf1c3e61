/*
 * Shows a document URL in a WebView under a top bar, with a spinner while the page loads. One
 * isLoading state links the parts: the screen reads it to show the spinner, loadUrl sets it true
 * before a new load, and PdfViewClient sets it false when a page finishes. createWebView builds
 * and configures the view once, and loadUrl picks the address on each update.
 */
package app.session.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.topappbar.TopAppBar
import app.text.ObfuscatedStrings
import app.tls.WebViewLoader
import app.view.tracking.TouchAwareWebView
import java.net.URLEncoder

@Composable
fun PdfViewerScreen(
    url: String,
    onBack: () -> Unit
) {
    // Starting at true shows the spinner before the first page has finished.
    val isLoading = remember { mutableStateOf(true) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(onBackClick = onBack)
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // factory builds the view once; update runs after creation and again on recompositions
            // that change its inputs, calling loadUrl each time.
            AndroidView(
                factory = { context -> createWebView(isLoading, context) },
                modifier = Modifier.fillMaxSize(),
                update = { webView -> loadUrl(webView, url, isLoading)  }
            )

            // Placed after the AndroidView in the centered Box, so the indicator is drawn on top
            // of the page.
            if (isLoading.value) {
                CircularProgressIndicator()
            }
        }
    }
}

private val GOOGLE_PDF_VIEWER_BASE_URL = ObfuscatedStrings.getString("qNg3D")

@SuppressLint("SetJavaScriptEnabled")
private fun createWebView(isLoading: MutableState<Boolean>, context: Context): WebView {
    return TouchAwareWebView(context, 0).apply {
        webViewClient = PdfViewClient(isLoading)
        settings.apply {
            // Scripts and DOM storage are on for the loaded page, while file and content URI
            // access stay off.
            javaScriptEnabled = true
            domStorageEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = true
            // Overview mode with a wide viewport fits the page to the screen width at first, and
            // the zoom settings let the user enlarge it.
            loadWithOverviewMode = true
            useWideViewPort = true
            allowFileAccess = false
            allowContentAccess = false
        }
        isVerticalScrollBarEnabled = true
        isHorizontalScrollBarEnabled = true
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        // This runs on every layout pass, so accessibility services re-read content as the page
        // changes. It is on the window's observer only while the view is attached to it.
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        }
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            override fun onViewDetachedFromWindow(v: View) = viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        })
    }
}

private fun loadUrl(webView: WebView, url: String, isLoading: MutableState<Boolean>) {
    // A URL ending in the looked-up suffix, ignoring case, is percent-encoded with the looked-up
    // charset name and appended to a looked-up prefix; any other URL loads as given.
    val finalUrl = if (url.endsWith(ObfuscatedStrings.getString("qNglQ"), ignoreCase = true)) {
        val encodedUrl = URLEncoder.encode(url, ObfuscatedStrings.getString("qNglf"))
        ObfuscatedStrings.getString("qNglY") + encodedUrl
    } else {
        url
    }

    // A new target sets the flag, stops any load in progress and starts the new one. An unchanged
    // target is reloaded without setting isLoading to true, so every update with the same URL
    // triggers a reload.
    if (webView.url != finalUrl) {
        isLoading.value = true
        webView.stopLoading()
        WebViewLoader.loadUrl(webView, finalUrl)
    } else {
        webView.reload()
    }
}
