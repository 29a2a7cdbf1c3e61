/*
 * Describes the selection tree of a mutation whose root field takes one variable-bound argument
 * and returns scalar fields, a list of order items and a price summary. Links feed into
 * orderLineDetails, then orderItems; grandTotal feeds into priceSummary; orderItems and
 * priceSummary both feed into submitOrder, which __root wraps. The key qVgaf is selected at all
 * six levels. Each list must stay declared before the list that nests it, since object properties
 * initialize top to bottom.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import app.graphql.types.ScalarTypeConstants01 as AmountType
import app.graphql.types.GrandTotalType
import app.graphql.types.OrderItemType
import app.graphql.types.OrderLineDetailType
import app.graphql.types.OrderLinksType
import app.graphql.types.PriceSummaryType
import app.graphql.types.StringType
import app.graphql.types.SubmitOrderScalarType
import app.graphql.types.SubmitOrderType

import app.text.StringDecoder

/** Compiled selection sets of the submit order mutation, nested from the innermost level up to the root field. */
object SubmitOrderMutation {
  /**
   * The second field is a nullable StringType, so a response may carry null for it, while the
   * first must be present.
   */
  private val links: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.getString("qVgaf"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgaY"),
      type = StringType.type
    ).build()
  )

  private val orderLineDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.getString("qVgaf"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgaL"),
      type = OrderLinksType.type.notNull()
    ).selections(
      selections = links
    ).build()
  )

  /**
   * Unlike the other list fields, qVgaC is typed notNull().list() with no outer notNull. The list
   * itself may be null, but any entries it holds may not.
   */
  private val orderItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.getString("qVgaf"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgaC"),
      type = OrderLineDetailType.type.notNull().list()
    ).selections(
      selections = orderLineDetails
    ).build()
  )

  /**
   * The total carries a non-null amount of the type imported as AmountType and a nullable string.
   */
  private val grandTotal: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.getString("qVgaf"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgay"),
      type = AmountType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgaH"),
      type = StringType.type
    ).build()
  )

  /**
   * Nests grandTotal one level down through the non-null qVga4 field.
   */
  private val priceSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.getString("qVgaf"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgaP"),
      type = AmountType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVga4"),
      type = GrandTotalType.type.notNull()
    ).selections(
      selections = grandTotal
    ).build()
  )

  /**
   * Two object fields branch from here: qVgan into orderItems, as a non-null list of non-null
   * entries, and qVgap into priceSummary. qVga1 uses SubmitOrderScalarType rather than a string.
   */
  private val submitOrder: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.getString("qVgaf"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgav"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVga1"),
      type = SubmitOrderScalarType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVga9"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgan"),
      type = OrderItemType.type.notNull().list().notNull()
    ).selections(
      selections = orderItems
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgap"),
      type = PriceSummaryType.type.notNull()
    ).selections(
      selections = priceSummary
    ).build()
  )

  /**
   * The mutation's single argument is bound to the operation variable with the same key, qVgaS, so
   * the caller must supply that value when executing it.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.getString("qVgaU"),
      type = SubmitOrderType.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = StringDecoder.getString("qVgaS"),
          value = CompiledVariable(StringDecoder.getString("qVgaS"))
        ).build()
      )
    ).selections(
      selections = submitOrder
    ).build()
  )
}
