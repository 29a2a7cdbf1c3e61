/*
 * Serializable holder for one search text, kept in content.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchTerm (
    val content: String
)
