/*
 * Contract for starting and stopping a broadcast receiver's registration.
 */
package app.core.threat

interface ReceiverRegistration {
    fun register()

    fun unregister()
}
