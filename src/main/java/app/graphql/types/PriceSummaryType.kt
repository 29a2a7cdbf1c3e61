package app.graphql.types

import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.ObjectType

/**
 * Object type of the price summary of a submitted order (SubmitOrderMutation).
 */
class PriceSummaryType {
  companion object {
    /**
     * The type name is hidden like its neighbours'; its key is not among these sources, so the key
     * here names this constant.
     */
    val type = ObjectType.Builder(ObfuscatedStrings.getString("app.graphql.types.PriceSummaryType.type")).build()
  }
}
