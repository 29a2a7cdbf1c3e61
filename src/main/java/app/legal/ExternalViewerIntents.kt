/*
 * Builds chooser intents that let the user pick another app to open a URL.
 */
package app.legal

import android.content.Intent
import android.net.Uri
import app.text.ObfuscatedStrings

object ExternalViewerIntents {

    fun getIntentForExternalBrowserViewer(title: String, pdfUrl: String): Intent {
        val browserIntent = Intent(ObfuscatedStrings.getString("qqiI")).apply {
            data = Uri.parse(pdfUrl)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // createChooser wraps browserIntent so the system shows an app picker headed by title.
        return Intent.createChooser(browserIntent, title)
    }

    fun getIntentForExternalPdfViewer(title: String, pdfUrl: String): Intent {
        val pdfIntent = Intent(ObfuscatedStrings.getString("qqiac")).apply {
            // setDataAndType sets both at once, since calling setData and setType in turn clears
            // whichever was set first.
            setDataAndType(Uri.parse(pdfUrl), ObfuscatedStrings.getString("qqiaa"))
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        return Intent.createChooser(pdfIntent, title)
    }
}
