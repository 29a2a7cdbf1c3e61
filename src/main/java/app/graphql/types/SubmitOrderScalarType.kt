package app.graphql.types

import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.CustomScalarType

/**
 * The id scalar of the submitted order: read as a String by the adapters, yet typed apart from
 * StringType.
 */
class SubmitOrderScalarType {
  companion object {
    /**
     * The GraphQL scalar name comes first and the mapped class name second. Both are hidden like
     * the neighbours'; their keys are not among these sources, so the keys here name the arguments.
     */
    val type = CustomScalarType(ObfuscatedStrings.getString("app.graphql.types.SubmitOrderScalarType.name"), ObfuscatedStrings.getString("app.graphql.types.SubmitOrderScalarType.className"))
  }
}
