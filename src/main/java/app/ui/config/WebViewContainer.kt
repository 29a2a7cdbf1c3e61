/*
 * Shows a WebView that loads url, exposes a WebViewBridge to page JavaScript under a fixed name,
 * and overlays a spinner while the page reports loading. After each page finish a script built
 * around cdnUrl is injected; when the page later signals it has loaded through the bridge, json is
 * passed into the page on the main thread. Success and error messages from the page go straight to
 * the caller's callbacks.
 */
package app.ui.config

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.resources4.R
import app.text.ObfuscatedStrings
import app.tls.WebViewLoader
import app.ui.topappbar.SpinnerComponents
import app.view.tracking.TouchAwareWebView
import org.json.JSONObject

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewContainer(
    json: JSONObject,
    onSuccess: (String?) -> Unit = {},
    onError: (String) -> Unit = {},
    url: String,
    cdnUrl: String,
    userAgent: String = ObfuscatedStrings.getString("qNPu")
) {
    // Written by the bridge's loading callback and read below to show or hide the spinner.
    val isLoading = remember { mutableStateOf(false) }
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // factory builds the WebView once, so the bridge and client capture the parameter values
        // of that first composition; update runs afterwards to set the background and load url.
        AndroidView(
            factory = { context ->
                TouchAwareWebView(context, 0).apply {
                    // JavaScript is required for both the bridge and the injected scripts; file
                    // and content URI access stay off.
                    settings.apply {
                        allowFileAccess = false
                        allowContentAccess = false
                        safeBrowsingEnabled = true
                        javaScriptEnabled = true
                        userAgentString = userAgent
                    }

                    addJavascriptInterface(
                        WebViewBridge(
                            onSuccess = onSuccess,
                            onLoading = { isLoading.value = it },
                            onPageLoaded = { evaluateOnMainThread(this, json) },
                            onError = onError
                        ),
                        ObfuscatedStrings.getString("qNPD")
                    )

                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            // Runs on every finished page load; if view is null nothing is
                            // injected.
                            view?.evaluateJavascript(
                                ObfuscatedStrings.getString("qNPp") +
                                        cdnUrl +
                                        ObfuscatedStrings.getString("qNPU"),
                                null
                            )
                        }
                    }
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .imePadding(),
            update =
                { webView ->
                    webView.setBackgroundColor(
                        webView.context.getColor(
                            R.color.layer1BackgroundColor
                        )
                    )
                    WebViewLoader.loadUrl(webView, url)
                }
        )

        // Placed after the AndroidView in the Box, so the spinner draws above the page at the top
        // start corner.
        if (isLoading.value) {
            SpinnerComponents.Spinner()
        }
    }
}

/**
 * Embeds json's string form between two fixed script fragments and evaluates it on the main
 * thread, where WebView calls must run.
 */
private fun evaluateOnMainThread(webView: WebView, json: JSONObject) {
    Handler(Looper.getMainLooper()).post {
        webView.evaluateJavascript(
            ObfuscatedStrings.getString("qNPA") +
                    json +
                    ObfuscatedStrings.getString("qNPac"),
            null
        )
    }
}
