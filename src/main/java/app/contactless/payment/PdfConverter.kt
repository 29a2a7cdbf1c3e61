package app.contactless.payment

/** A [BitmapFileSaver] that writes PDF documents. */
typealias PdfConverter = BitmapFileSaver
