package app.core.remote

import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Writes request payloads as JSON with Gson.
 */
@Singleton
class ConfigHolder @Inject constructor() : JsonSerializer {
    private val gson = Gson()

    override fun toJsonString(value: Any): String = gson.toJson(value)
}
