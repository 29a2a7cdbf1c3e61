package app.behavior.ai.fieldtracking.camera

/**
 * How a camera is attached: built into the device or over USB.
 */
enum class ConnectionType {
    INTERNAL,
    USB,
}
