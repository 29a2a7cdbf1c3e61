/*
 * Receives callbacks that page JavaScript sends through showDataToNative and routes each by its
 * callback type string to one of the four lambdas given at construction. The caller owns the
 * reactions; this class only matches the type and shapes the message, so all UI work happens
 * inside those lambdas.
 */
package app.ui.config

import android.webkit.JavascriptInterface
import app.lib.util.ClassLoaderUtil
import app.text.ObfuscatedStrings

class WebViewBridge(
    private val onSuccess: (String?) -> Unit,
    private val onLoading: (Boolean) -> Unit,
    private val onPageLoaded: () -> Unit,
    private val onError: (String) -> Unit,
) {

    @JavascriptInterface
    fun showDataToNative(callBackType: String, message: String? = null) {
        // A type matching none of the four branches has no else case and is silently ignored.
        when (callBackType) {
            ObfuscatedStrings.getString("qNPs") -> {
                onSuccess(message)
            }

            ObfuscatedStrings.getString("qNPZ") -> {
                // Loading is reported as true only when the message equals one fixed string; any
                // other message reports false.
                onLoading(
                    ClassLoaderUtil.safeEquals(
                        message,
                        ObfuscatedStrings.getString("qNPe")
                    )
                )
            }

            ObfuscatedStrings.getString("qNPi") -> {
                // A null message still reaches onError, replaced by a fixed fallback text.
                onError(message ?: ObfuscatedStrings.getString("qNP0"))
            }

            ObfuscatedStrings.getString("qNPO") -> {
                onPageLoaded()
            }
        }
    }

    companion object {
        private val ON_SUCCESS = ObfuscatedStrings.getString("qNP5")
        private val ON_PROGRESS = ObfuscatedStrings.getString("qNPt")
        private val ON_ERROR = ObfuscatedStrings.getString("qNPS")
        private val ON_PAGE_LOADED = ObfuscatedStrings.getString("qNP2")
    }
}
