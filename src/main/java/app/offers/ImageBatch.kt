/*
 * Wraps a list of ImageItem values as one value-equal batch.
 */
package app.offers

data class ImageBatch(
    val images: List<ImageItem>
)
