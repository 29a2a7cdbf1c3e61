package app.session.ui

import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import payment.card.model.IssuerDisclosure

/** Draws a screen's content into a bitmap, for sharing it. */
object ScreenshotCapture {
    /**
     * Records [content] (followed by the issuer's statement of [supportContact], when there is one)
     * and hands its picture to [onScreenshotTaken] once it has been drawn; null when it cannot be
     * drawn (no size, no window of [view]).
     */
    @Composable
    fun Capture(
        view: View,
        supportContact: IssuerDisclosure?,
        onScreenshotTaken: (Bitmap?) -> Unit,
        content: @Composable () -> Unit,
    ) {
        val layer = rememberGraphicsLayer()
        Column(
            Modifier.drawWithContent {
                layer.record { this@drawWithContent.drawContent() }
                drawLayer(layer)
            },
        ) {
            content()
            supportContact?.let { Text(it.issuerStatementContentEnglish) }
        }
        LaunchedEffect(layer) {
            // The next frame starts once this one has drawn the content into the layer.
            withFrameNanos { }
            val bitmap = runCatching {
                if (view.isAttachedToWindow && layer.size.width > 0) layer.toImageBitmap().asAndroidBitmap() else null
            }.getOrNull()
            onScreenshotTaken(bitmap)
        }
    }
}
