package app.offers

/** The images of a catalogue product; the front image is the one shown on its card. */
data class ProductImage(
    val frontImage: String,
)
