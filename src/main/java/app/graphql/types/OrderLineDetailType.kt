package app.graphql.types

import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.ObjectType

/**
 * Object type of the line details of a submitted order item (SubmitOrderMutation).
 */
class OrderLineDetailType {
  companion object {
    /**
     * The type name is hidden like its neighbours'; its key is not among these sources, so the key
     * here names this constant.
     */
    val type = ObjectType.Builder(ObfuscatedStrings.getString("app.graphql.types.OrderLineDetailType.type")).build()
  }
}
