package app.graphql.types

import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.ObjectType

/**
 * Object type of an order's items, selected by both OrdersHistoryQuery and SubmitOrderMutation.
 */
class OrderItemType {
  companion object {
    /**
     * The type name is hidden like its neighbours'; its key is not among these sources, so the key
     * here names this constant.
     */
    val type = ObjectType.Builder(ObfuscatedStrings.getString("app.graphql.types.OrderItemType.type")).build()
  }
}
