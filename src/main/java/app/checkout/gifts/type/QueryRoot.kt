package app.checkout.gifts.type

import com.apollographql.apollo3.api.ObjectType

/** The GraphQL schema's root query type, the parent of an operation's root field. */
object QueryRoot {
    @JvmField
    val type: ObjectType = ObjectType.Builder(name = "Query").build()
import app.graphql.types.ObjectTypeConstants16
import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's root type, as the operations of app.checkout.gifts name it: the same type as
 * ObjectTypeConstants16, which the other operations of the package use, since these mutations run
 * as queries.
 */
class QueryRoot {
  companion object {
    val type: ObjectType = ObjectTypeConstants16.type
  }
}
