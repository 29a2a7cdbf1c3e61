package app.core.di3

/**
 * Holds data of the signed-in user and drops it when a new session starts.
 */
interface Clearable {
    fun onNewSession()
}
