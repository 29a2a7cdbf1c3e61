package app.checkout.gifts.type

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
