/*
 * Common event type for the PIN screens, plus a named analytics log event.
 */
package app.pin.event

interface PinEvent {
    data class LogEvent(val eventName: String) : PinEvent
}
