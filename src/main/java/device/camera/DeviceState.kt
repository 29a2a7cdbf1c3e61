package device.camera

/** Whether an audio device is connected, in use, or failing; [getValue] is its name in a device report. */
enum class DeviceState {
    CONNECTED,
    ACTIVE,
    ERROR;

    fun getValue(): String = name.lowercase()
}
