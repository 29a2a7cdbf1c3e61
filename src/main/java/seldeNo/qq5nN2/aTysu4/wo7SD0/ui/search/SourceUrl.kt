/*
 * Serializable wrapper holding a single URL string for kotlinx serialization.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import kotlinx.serialization.Serializable

@Serializable
data class SourceUrl(val url: String)
