package app.ui.transactions

import app.core.preview.McwPreview

/** The project's preview annotation under the name the transaction item's previews use. */
typealias ProjectPreviews = McwPreview
