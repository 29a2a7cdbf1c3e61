/*
 * Wraps a file as an attachment that also serves as a UI action.
 */
package app.ui.search

import app.session.ui.UiAction
import java.io.File

internal sealed class Attachment : UiAction {
    data class FileAttachment(val file: File): Attachment()
}
