/*
 * Suspending contract that turns a bitmap and file name into a Result holding a nullable file.
 */
package app.contactless.payment

import android.graphics.Bitmap

import java.io.File

interface ExportToPdfUseCase {
    suspend operator fun invoke(bitmap: Bitmap, fileName: String): Result<File?>
}
