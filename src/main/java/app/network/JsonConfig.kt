package app.network

import kotlinx.serialization.json.JsonBuilder

/** The JSON settings of the risk widget's Retrofit: answers may carry fields the app does not read. */
object JsonConfig {
    val builder: JsonBuilder.() -> Unit = {
        ignoreUnknownKeys = true
    }
}
