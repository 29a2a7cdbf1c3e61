/*
 * Describes one mutation as an Apollo compiled-selection tree. It has a single non-null root field
 * of type ObjectTypeConstants12 that takes five arguments bound to variables and selects four
 * non-null StringType subfields. Each field, argument and variable name comes from
 * StringDecoder.getString when the object initializes. The private subfield list is attached to
 * the root field through selections(), so __root, the only public value, carries the whole tree.
 */
package app.graphql.operations

import app.text.StringDecoder
import app.graphql.types.ObjectTypeConstants12
import app.graphql.types.StringType as ScalarTypeConstants00
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

public object CreateCheckoutMutation {

  /**
   * This must be declared above __root because object properties initialize in source order; if it
   * were moved below, it would still be null when __root passes it to selections(). All four
   * fields are StringType made non-null.
   */
  private val __createCheckout: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      StringDecoder.getString("qVgw"), type =
      ScalarTypeConstants00.type.notNull()).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgA"), type =
      ScalarTypeConstants00.type.notNull()).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgac"), type =
      ScalarTypeConstants00.type.notNull()).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgaa"), type =
      ScalarTypeConstants00.type.notNull()).build())

  /**
   * Each CompiledArgument gets a CompiledVariable built from the same key as its own name. Every
   * argument therefore takes the operation variable of that name instead of a literal value.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      StringDecoder.getString("qVgaq"), type =
      ObjectTypeConstants12.type.notNull()).arguments(listOf(
      CompiledArgument.Builder(name = StringDecoder.getString("qVgaV"), value =
      CompiledVariable(StringDecoder.getString("qVgaV"))).build(),
      CompiledArgument.Builder(name = StringDecoder.getString("qVga6"), value =
      CompiledVariable(StringDecoder.getString("qVga6"))).build(),
      CompiledArgument.Builder(name = StringDecoder.getString("qVgaN"), value =
      CompiledVariable(StringDecoder.getString("qVgaN"))).build(),
      CompiledArgument.Builder(name = StringDecoder.getString("qVgaj"), value =
      CompiledVariable(StringDecoder.getString("qVgaj"))).build(),
      CompiledArgument.Builder(name = StringDecoder.getString("qVga3"), value =
      CompiledVariable(StringDecoder.getString("qVga3"))).build())).selections(__createCheckout)
      .build())
}
