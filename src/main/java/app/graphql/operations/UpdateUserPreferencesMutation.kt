/*
 * Describes a mutation in Apollo compiled-selection form. It has one non-null root field of type
 * ObjectTypeConstants06 that takes a single argument bound to a variable and selects four scalar
 * fields. The private selection list is declared before __root, which embeds it.
 */
package app.graphql.operations

import app.text.StringDecoder
import app.graphql.types.ObjectTypeConstants06
import app.graphql.types.StringType as ScalarTypeConstants00
import app.graphql.types.ScalarTypeConstants02
import app.graphql.types.ScalarTypeConstants03
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

public object UpdateUserPreferencesMutation {

  /**
   * The StringType field and the ScalarTypeConstants02 field are non-null. Both
   * ScalarTypeConstants03 fields may be null.
   */
  private val __updateUserPreferences: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      StringDecoder.getString("qVgal"), type =
      ScalarTypeConstants00.type.notNull()).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgaE"), type =
      ScalarTypeConstants03.type).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgao"), type =
      ScalarTypeConstants02.type.notNull()).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgag"), type =
      ScalarTypeConstants03.type).build())

  /**
   * The argument name and its CompiledVariable use the same key, so the value comes from the
   * operation variable of that name.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      StringDecoder.getString("qVgam"), type =
      ObjectTypeConstants06.type.notNull()).arguments(listOf(CompiledArgument.Builder(
      name = StringDecoder.getString("qVgaQ"), value =
      CompiledVariable(StringDecoder.getString("qVgaQ"))).build())).selections(__updateUserPreferences)
      .build())
}
