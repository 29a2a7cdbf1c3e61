/*
 * Holds one Apollo object type, named by the string that getString returns.
 */
package app.graphql.types

import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.ObjectType

class ObjectTypeConstants13 {
  companion object {
    val type = ObjectType.Builder(ObfuscatedStrings.getString("qVmm")).build()
  }
}
