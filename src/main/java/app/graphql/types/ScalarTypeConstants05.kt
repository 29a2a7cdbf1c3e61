/*
 * Holds one Apollo custom scalar, pairing a GraphQL scalar name with its mapped class name;
 * getString supplies both.
 */
package app.graphql.types

import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.CustomScalarType

class ScalarTypeConstants05 {
  companion object {
    val type = CustomScalarType(ObfuscatedStrings.getString("qVml"), ObfuscatedStrings.getString("qVmE"))
  }
}
