package app.graphql.types

import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.ObjectType

/**
 * Object type of the grand total (an amount with its currency) in a price summary (SubmitOrderMutation).
 */
class GrandTotalType {
  companion object {
    /**
     * The type name is hidden like its neighbours'; its key is not among these sources, so the key
     * here names this constant.
     */
    val type = ObjectType.Builder(ObfuscatedStrings.getString("app.graphql.types.GrandTotalType.type")).build()
  }
}
