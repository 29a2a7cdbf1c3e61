package app.graphql.types

import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.CustomScalarType

/**
 * The String scalar: every field that the adapters read with StringAdapter or
 * NullableStringAdapter and that is not an id. Some operations import it as ScalarTypeConstants00.
 */
class StringType {
  companion object {
    /**
     * The GraphQL scalar name comes first and the mapped class name second. Both are hidden like
     * the neighbours'; their keys are not among these sources, so the keys here name the arguments.
     */
    val type = CustomScalarType(ObfuscatedStrings.getString("app.graphql.types.StringType.name"), ObfuscatedStrings.getString("app.graphql.types.StringType.className"))
  }
}
