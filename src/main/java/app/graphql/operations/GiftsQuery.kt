/*
 * Builds a tree of Apollo compiled selections for a query with one root field, and builds it once,
 * when the object is first accessed. Each private list is the child selection set of a field in
 * the list below it, and __root exposes the top of the tree. Every field name comes from
 * StringDecoder.getString, so if that call throws, the whole object fails to initialize.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import app.graphql.types.GiftLinkType
import app.graphql.types.GiftsType
import app.graphql.types.ItemDetailType
import app.graphql.types.LineItemType
import app.graphql.types.StringType

import app.text.StringDecoder

/** Compiled selection sets of the gifts query, nested from the innermost level up to the root field. */
object GiftsQuery {
  /**
   * Innermost level: two non-null scalar fields with no selections of their own, attached under
   * the qVga5 field in itemDetails.
   */
  private val link: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.getString("qVga2"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgat"),
      type = StringType.type.notNull()
    ).build()
  )

  /**
   * Each list must be declared after the list it passes to selections. Object properties
   * initialize top to bottom, so a reference to a later property would read null.
   */
  private val itemDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.getString("qVga2"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVga5"),
      type = GiftLinkType.type.notNull()
    ).selections(
      selections = link
    ).build()
  )

  /**
   * The qVgaG field is a non-null list of non-null ItemDetailType entries, so neither the list nor
   * any entry may be null, though an empty list still satisfies it.
   */
  private val lineItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.getString("qVga2"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgaG"),
      type = ItemDetailType.type.notNull().list().notNull()
    ).selections(
      selections = itemDetails
    ).build()
  )

  private val gifts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.getString("qVga2"),
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.getString("qVgad"),
      type = LineItemType.type.notNull().list().notNull()
    ).selections(
      selections = lineItems
    ).build()
  )

  /**
   * The root field takes one argument whose value is the operation variable with the same key, so
   * the caller's variables must supply it. The key qVga2 repeats at every level, selecting the
   * same-named field on each object.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.getString("qVgar"),
      type = GiftsType.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = StringDecoder.getString("qVgaB"),
          value = CompiledVariable(StringDecoder.getString("qVgaB"))
        ).build()
      )
    ).selections(
      selections = gifts
    ).build()
  )
}
