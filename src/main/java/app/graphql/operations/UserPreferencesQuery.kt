/*
 * Describes a query as an Apollo compiled-selection tree, three object levels deep under one
 * non-null root field of type ObjectTypeConstants04. The root field takes a single argument bound
 * to a variable. __preferences nests inside __data, __data nests inside __getUserPreferences, and
 * __root attaches that to the root field. Each level must be declared before the one that uses it,
 * because object properties initialize from top to bottom. Each of the three inner lists begins
 * with the same non-null StringType field key.
 */
package app.graphql.operations

import app.text.StringDecoder
import app.graphql.types.ObjectTypeConstants03
import app.graphql.types.ObjectTypeConstants04
import app.graphql.types.ObjectTypeConstants17
import app.graphql.types.StringType as ScalarTypeConstants00
import app.graphql.types.ScalarTypeConstants02
import app.graphql.types.ScalarTypeConstants03
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object UserPreferencesQuery {

  /**
   * There are seven fields, and only the first is non-null. The fourth is StringType made non-null
   * and then wrapped in list() with no final notNull(), giving [StringType!]: the list may be null
   * but its elements may not.
   */
  private val __preferences: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      StringDecoder.getString("qVga"), type =
      ScalarTypeConstants00.type.notNull()).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgq"), type =
      ScalarTypeConstants00.type).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgV"), type =
      ScalarTypeConstants00.type).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVg6"), type =
      ScalarTypeConstants00.type.notNull().list()
      ).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgN"), type =
      ScalarTypeConstants00.type).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgj"), type =
      ScalarTypeConstants03.type).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVg3"), type =
      ScalarTypeConstants02.type).build())

  /**
   * The last field is a nullable list of non-null ObjectTypeConstants03 items, and each item is
   * selected with __preferences. One ScalarTypeConstants03 key appears both here and in
   * __preferences. The third field's key is also the root argument name in __root.
   */
  private val __data: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      StringDecoder.getString("qVga"), type =
      ScalarTypeConstants00.type.notNull()).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgl"), type =
      ScalarTypeConstants00.type).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgE"), type =
      ScalarTypeConstants00.type).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgo"), type =
      ScalarTypeConstants00.type).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgg"), type =
      ScalarTypeConstants00.type).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgj"), type =
      ScalarTypeConstants03.type).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgm"), type =
      ScalarTypeConstants03.type).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgQ"), type =
      ObjectTypeConstants03.type.notNull().list()
      ).selections(__preferences).build())

  /**
   * The second field is a nullable list of non-null ObjectTypeConstants17 objects selected with
   * __data. The third field, ScalarTypeConstants02, is non-null, and the fourth may be null.
   */
  private val __getUserPreferences: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      StringDecoder.getString("qVga"), type =
      ScalarTypeConstants00.type.notNull()).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgf"), type =
      ObjectTypeConstants17.type.notNull().list()
      ).selections(__data).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgY"), type =
      ScalarTypeConstants02.type.notNull()).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgL"), type =
      ScalarTypeConstants03.type).build())

  /**
   * Its single argument reads the operation variable with the same key, and it embeds
   * __getUserPreferences, which must already be initialized.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      StringDecoder.getString("qVgC"), type =
      ObjectTypeConstants04.type.notNull()).arguments(listOf(CompiledArgument.Builder(
      name = StringDecoder.getString("qVgE"), value =
      CompiledVariable(StringDecoder.getString("qVgE"))).build())).selections(__getUserPreferences)
      .build())
}
