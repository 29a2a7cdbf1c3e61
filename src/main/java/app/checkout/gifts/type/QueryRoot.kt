package app.checkout.gifts.type

import com.apollographql.apollo3.api.ObjectType

/** The GraphQL schema's root query type, the parent of an operation's root field. */
object QueryRoot {
    @JvmField
    val type: ObjectType = ObjectType.Builder(name = "Query").build()
}
