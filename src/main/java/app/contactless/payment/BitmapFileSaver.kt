package app.contactless.payment

import android.graphics.Bitmap
import java.io.File

/**
 * Saves a picture of a screen (a statement, a receipt) as a document file.
 */
interface BitmapFileSaver {
    /** The saved file, or a failure (for example when there is no bitmap). */
    suspend operator fun invoke(bitmap: Bitmap?, fileName: String?): Result<File>
}
