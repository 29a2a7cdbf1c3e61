/*
 * Describes a query as an Apollo compiled-selection tree. Its single non-null root field, of type
 * ObjectTypeConstants08, takes four arguments bound to variables. It returns two
 * ScalarTypeConstants04 fields and a list of item objects. The tree is built bottom-up: __products
 * holds the fields of each item, __getMobileCatalog nests it under the list field, and __root
 * nests that under the root field. The three properties must stay in this declaration order. Every
 * name comes from StringDecoder.getString.
 */
package app.graphql.operations

import app.text.StringDecoder
import app.graphql.types.ObjectTypeConstants07
import app.graphql.types.ObjectTypeConstants08
import app.graphql.types.StringType as ScalarTypeConstants00
import app.graphql.types.ScalarTypeConstants01
import app.graphql.types.ScalarTypeConstants02
import app.graphql.types.ScalarTypeConstants04
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object MobileCatalogQuery {

  /**
   * Each item has twelve fields, and only the first two are non-null; the other ten may be null.
   * The first key is also used for the first field of __getMobileCatalog, so that name appears at
   * both levels.
   */
  private val __products: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      StringDecoder.getString("qVge"), type =
      ScalarTypeConstants00.type.notNull()).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgs"), type =
      ScalarTypeConstants00.type.notNull()).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgx"), type =
      ScalarTypeConstants00.type).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgk"), type =
      ScalarTypeConstants00.type).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgX"), type =
      ScalarTypeConstants00.type).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgJ"), type =
      ScalarTypeConstants01.type).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgT"), type =
      ScalarTypeConstants02.type).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgu"), type =
      ScalarTypeConstants01.type).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgM"), type =
      ScalarTypeConstants01.type).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVg7"), type =
      ScalarTypeConstants00.type).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgK"), type =
      ScalarTypeConstants00.type).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVg8"), type =
      ScalarTypeConstants00.type).build())

  /**
   * Read the list field's type from the inside out: ObjectTypeConstants07 made non-null, wrapped
   * in list(), then made non-null again. In schema notation that is [Item!]!, so neither the list
   * nor any element may be null. The third field's key is also a root argument name in __root.
   */
  private val __getMobileCatalog: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      StringDecoder.getString("qVge"), type =
      ScalarTypeConstants00.type.notNull()).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgW"), type =
      ScalarTypeConstants04.type.notNull()).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgF"), type =
      ScalarTypeConstants04.type.notNull()).build(), CompiledField.Builder(name =
      StringDecoder.getString("qVgh"), type =
      ObjectTypeConstants07.type.notNull().list().notNull()
      ).selections(__products).build())

  /**
   * There are four arguments, and each is bound to the variable with the same name.
   * selections(__getMobileCatalog) needs that property to be initialized already, which the
   * declaration order above ensures.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      StringDecoder.getString("qVgb"), type =
      ObjectTypeConstants08.type.notNull()).arguments(listOf(
      CompiledArgument.Builder(name = StringDecoder.getString("qVgR"), value =
      CompiledVariable(StringDecoder.getString("qVgR"))).build(),
      CompiledArgument.Builder(name = StringDecoder.getString("qVgF"), value =
      CompiledVariable(StringDecoder.getString("qVgF"))).build(),
      CompiledArgument.Builder(name = StringDecoder.getString("qVgD"), value =
      CompiledVariable(StringDecoder.getString("qVgD"))).build(),
      CompiledArgument.Builder(name = StringDecoder.getString("qVgI"), value =
      CompiledVariable(StringDecoder.getString("qVgI"))).build())).selections(__getMobileCatalog)
      .build())
}
