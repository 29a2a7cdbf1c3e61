/*
 * Describes the selection tree of a query whose single root field takes four arguments, each bound
 * to an operation variable of the same name. The field returns an object with metadata fields and
 * a list of order records, each carrying its own list of items. The private lists nest inward from
 * ordersHistory through data to orderItems, and __root wraps ordersHistory. Properties initialize
 * in declaration order, so each child list must stay above the parent that nests it.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import app.graphql.types.ScalarTypeConstants01 as AmountType
import app.graphql.types.OrderDataType
import app.graphql.types.OrderItemType
import app.graphql.types.ScalarTypeConstants02 as OrdersHistoryMetaType
import app.graphql.types.OrdersHistoryType
import app.graphql.types.ScalarTypeConstants04 as OrdersHistoryValueType
import app.graphql.types.StringType

import app.text.StringDecoder

/** Compiled selection sets of the orders history query, nested from the innermost level up to the root field. */
object OrdersHistoryQuery {
  /**
   * Five non-null string fields per item. Keys qVgy and qVgH are shared with data, so both levels
   * select the same two field names.
   */
  private val orderItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.getString("qVgy"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgH"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgP"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVg4"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgv"),
      type = StringType.type.notNull()
    ).build()
  )

  /**
   * Every field here is non-null except qVgS, a plain StringType field that may be null. qVgp uses
   * the scalar type imported as AmountType, and qVg2 nests orderItems as a non-null list of
   * non-null entries.
   */
  private val data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.getString("qVgy"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgH"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVg1"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVg9"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgn"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgp"),
      type = AmountType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgU"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgS"),
      type = StringType.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVg2"),
      type = OrderItemType.type.notNull().list().notNull()
    ).selections(
      selections = orderItems
    ).build()
  )

  /**
   * The three OrdersHistoryValueType fields are nullable, while the meta field and both lists are
   * non-null. qVgr is a list of strings with no sub-selection, and qVgB nests data.
   */
  private val ordersHistory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.getString("qVgy"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgt"),
      type = OrdersHistoryMetaType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVg5"),
      type = OrdersHistoryValueType.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgG"),
      type = OrdersHistoryValueType.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgd"),
      type = OrdersHistoryValueType.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgr"),
      type = StringType.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgB"),
      type = OrderDataType.type.notNull().list().notNull()
    ).selections(
      selections = data
    ).build()
  )

  /**
   * Four arguments, each named by a key and valued by the variable with that same key. For
   * example, argument qVgO takes its value from the operation's qVgO variable, so all four
   * variables must be provided when the query runs.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.getString("qVgz"),
      type = OrdersHistoryType.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = StringDecoder.getString("qVgO"),
          value = CompiledVariable(StringDecoder.getString("qVgO"))
        ).build(),
        CompiledArgument.Builder(
          name = StringDecoder.getString("qVgi"),
          value = CompiledVariable(StringDecoder.getString("qVgi"))
        ).build(),
        CompiledArgument.Builder(
          name = StringDecoder.getString("qVg0"),
          value = CompiledVariable(StringDecoder.getString("qVg0"))
        ).build(),
        CompiledArgument.Builder(
          name = StringDecoder.getString("qVgZ"),
          value = CompiledVariable(StringDecoder.getString("qVgZ"))
        ).build()
      )
    ).selections(
      selections = ordersHistory
    ).build()
  )
}
