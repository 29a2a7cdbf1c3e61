/*
 * Part of the stand-in back end (see StandInServer): GraphQL answers written with the app's own
 * Apollo adapters, so the JSON matches what the app's operations parse.
 */
package app.standin

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.composeJsonResponse
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okio.Buffer

object GraphQlAnswers {
    /** {"data": ...} for [operation], written by the operation's own response adapter. */
    @JvmStatic
    @JvmOverloads
    fun <D : Operation.Data> data(
        operation: Operation<D>,
        data: D,
        customScalarAdapters: CustomScalarAdapters = CustomScalarAdapters.Empty,
    ): String {
        val buffer = Buffer()
        BufferedSinkJsonWriter(buffer).use { operation.composeJsonResponse(it, data, customScalarAdapters) }
        return buffer.readUtf8()
    }

    /** {"errors": [{"message": ...}]}, the answer to an operation that fails. */
    @JvmStatic
    fun error(message: String): String {
        val error = JsonObject().apply { addProperty("message", message) }
        return JsonObject().apply { add("errors", JsonArray().apply { add(error) }) }.toString()
    }
}
