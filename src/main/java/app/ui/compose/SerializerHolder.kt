/*
 * Empty singleton object that kotlinx.serialization can encode through its generated serializer.
 */
package app.ui.compose

import kotlinx.serialization.Serializable

@Serializable
object SerializerHolder
