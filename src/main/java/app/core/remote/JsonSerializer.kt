/*
 * A single-method contract that turns any value into a JSON string; ABTestModule binds it to
 * ConfigHolder.
 */
package app.core.remote

interface JsonSerializer {
    fun toJsonString(value: Any): String
}
