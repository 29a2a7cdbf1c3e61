package device.camera

/** The kind of port an audio device is on; [toValue] is its name in a device report. */
enum class DeviceType {
    UNKNOWN,
    BUILTIN,
    USB,
    WIRED,
    BLUETOOTH;

    fun toValue(): String = name.lowercase()
}
