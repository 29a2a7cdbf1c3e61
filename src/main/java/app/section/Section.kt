/*
 * A serializable named group of SessionInfo items; the empty companion allows companion
 * extensions.
 */
package app.section

import kotlinx.serialization.Serializable

@Serializable
data class Section(
    val name: String,
    val items: List<SessionInfo>
) {
    companion object
}
