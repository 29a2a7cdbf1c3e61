package device.camera

/** Which way sound goes through a device's port. */
enum class PortDirection {
    OUTPUT,
    BOTH,
    INPUT,
}
