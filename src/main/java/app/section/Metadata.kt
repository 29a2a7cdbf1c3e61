package app.section

import kotlinx.serialization.Serializable

/**
 * Mode of a SessionInfo entry. The sources name only its default, which a SessionInfo built
 * without a mode takes; decoding reads it by name like any serializable enum.
 */
@Serializable
enum class Metadata {
    DEFAULT,
}
