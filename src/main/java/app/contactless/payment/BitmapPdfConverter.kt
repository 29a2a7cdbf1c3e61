/*
 * Renders a bitmap into a multi-page PDF in the app's external files directory and returns the
 * file wrapped in a Result. The bitmap is scaled to the page width and cut into page-high
 * horizontal strips, one PDF page each. The work runs on the injected dispatcher, a null bitmap
 * gives a failure at once, and runCatching turns any later exception into a failure.
 */
package app.contactless.payment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.pdf.PdfDocument

import java.io.File
import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import app.text.ObfuscatedStrings

class BitmapPdfConverter(
    private val context: Context,
    private val coroutineDispatcher: CoroutineDispatcher
): PdfConverter{
    override suspend operator fun invoke(bitmap: Bitmap?, fileName: String?): Result<File> {
        return withContext(coroutineDispatcher) {
            bitmap?:return@withContext Result.failure(
                IllegalArgumentException(ObfuscatedStrings.getString("a6ac"))
            )
            kotlin.runCatching {
                // 595 by 842 is an A4 page in PostScript points.
                val pageWidth = 595
                val pageHeight = 842

                val scale = pageWidth.toFloat() / bitmap.width
                val scaledHeight = (bitmap.height * scale).toInt()
                // Ceiling division. A bitmap 1190 by 3000 gives scale 0.5, scaledHeight 1500 and
                // (1500 + 841) / 842 = 2 pages.
                val totalPage = (scaledHeight + pageHeight - 1) / pageHeight

                val pdfDocument = PdfDocument()

                try {
                    for (i in 0 until totalPage) {
                        val pageInfo =
                            PdfDocument.PageInfo.Builder(pageWidth, pageHeight, i + 1).create()
                        val page = pdfDocument.startPage(pageInfo)

                        val canvas: Canvas = page.canvas

                        val srcTop = (i * pageHeight / scale).toInt()
                        // Page bounds are mapped back into bitmap pixels and clamped to the bitmap
                        // height. In the 1190 by 3000 example, page 1 reads rows 1684 to 3000 and
                        // draws them 658 points tall, leaving the rest of that page blank.
                        val srcBottom = minOf(((i + 1) * pageHeight / scale).toInt(), bitmap.height)
                        val srcRect = Rect(0, srcTop, bitmap.width, srcBottom)
                        val dstRect = Rect(0, 0, pageWidth, ((srcBottom - srcTop) * scale).toInt())

                        canvas.drawBitmap(
                            bitmap, srcRect, dstRect, null
                        )
                        pdfDocument.finishPage(page)

                    }

                    val file = File(context.getExternalFilesDir(null), fileName)
                    file.outputStream().use { pdfDocument.writeTo(it) }
                    pdfDocument.close()
                    return@runCatching file
                } catch (e: Exception) {
                    // Release the document before passing the failure on
                    pdfDocument.close()
                    throw e
                }
            }
        }
    }
}
