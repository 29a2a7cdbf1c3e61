/*
 * Holds one Apollo object type with a single key field, which Apollo's normalized cache uses to
 * identify records; getString supplies both names.
 */
package app.graphql.types

import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.ObjectType

class ObjectTypeConstants07 {
  companion object {
    val type = ObjectType.Builder(ObfuscatedStrings.getString("qVm9")).keyFields(listOf(ObfuscatedStrings.getString("qVmn"))).build()
  }
}
