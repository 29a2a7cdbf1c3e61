package app.checkout.gifts

import app.gifts.adapter.DraftIdInputAdapter
import app.gifts.adapter.SubmitOrderAdapters
import app.graphql.types.ObjectTypeConstants16
import app.text.ObfuscatedStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.operations.SubmitOrderMutation as SubmitOrderMutationSelections

/**
 * Submits the draft order made by CreateCheckoutMutation. The draft id is the only variable, written
 * by DraftIdInputAdapter; the answer is read by SubmitOrderAdapters and selected by
 * app.graphql.operations.SubmitOrderMutation. Like the other mutations of this package it is run as a
 * Query.
 */
data class SubmitOrderMutation(
  val draftId: String,
) : Query<SubmitOrderMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DraftIdInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SubmitOrderAdapters.DataAdapter.obj()

  /**
   * Typed with the root constant of the other operations of this package that run as queries.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = ObfuscatedStrings.getString("app.checkout.gifts.SubmitOrderMutation.rootField"), type =
      ObjectTypeConstants16.type).selections(selections = SubmitOrderMutationSelections.__root).build()

  data class Data(
    val submitOrder: Order,
  ) : Query.Data

  /**
   * The submitted order. Every field is required.
   */
  data class Order(
    val __typename: String,
    val status: String,
    val id: String,
    val order_number: String,
    val order_items: List<OrderItem>,
    val price_summary: PriceSummary,
  )

  /**
   * order_line_details may be null as a whole.
   */
  data class OrderItem(
    val __typename: String,
    val order_line_details: List<OrderLineDetails>?,
  )

  data class OrderLineDetails(
    val __typename: String,
    val links: Links,
  )

  /**
   * The e-gift link may be null, for example while the gift is still being issued.
   */
  data class Links(
    val __typename: String,
    val egiftUrl: String?,
  )

  data class PriceSummary(
    val __typename: String,
    val quantity: Double,
    val grand_total: Money,
  )

  /**
   * An amount read from the JSON amount field, with its currency when the server gives one.
   */
  data class Money(
    val __typename: String,
    val value: Double,
    val currency: String?,
  )

  // Operation strings are hidden like the neighbours'. Their keys are not among these sources, so
  // the keys here name the constants they fill.
  companion object {
    @JvmField
    val OPERATION_ID: String = ObfuscatedStrings.getString("app.checkout.gifts.SubmitOrderMutation.OPERATION_ID")

    @JvmField
    val OPERATION_NAME: String = ObfuscatedStrings.getString("app.checkout.gifts.SubmitOrderMutation.OPERATION_NAME")

    /**
     * A getter, decoded on every access, as in the other operations.
     */
    val OPERATION_DOCUMENT: String
      get() = ObfuscatedStrings.getString("app.checkout.gifts.SubmitOrderMutation.OPERATION_DOCUMENT")
  }
}
