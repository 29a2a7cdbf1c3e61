/*
 * Holds a snapshot of one audio port's description and state, with predicates that classify it and
 * a toString that flattens it into one comma-separated record. Instances are immutable, and the
 * predicates read only deviceType, direction and deviceState.
 */
package device.camera

import app.text.ObfuscatedStrings

/**
 * Every string field defaults to the same lookup key, numeric fields default to 0, and
 * stateTimestamp defaults to the wall-clock time at construction, so two default instances made at
 * different moments are unequal.
 */
data class AudioDeviceInfo2(val name: String = ObfuscatedStrings.getString("qN9z"), val productName: String = ObfuscatedStrings.getString("qN9z"), val deviceId: Int = 0, val type: Int = 0, val deviceType: DeviceType = DeviceType.UNKNOWN, val typeName: String = ObfuscatedStrings.getString("qN9z"), val direction: PortDirection = PortDirection.OUTPUT, val isSource: Boolean = false, val isSink: Boolean = false, val sampleRates: String = ObfuscatedStrings.getString("qN9z"), val channelCounts: String = ObfuscatedStrings.getString("qN9z"), val channelMasks: String = ObfuscatedStrings.getString("qN9z"), val encodings: String = ObfuscatedStrings.getString("qN9z"), val address: String = ObfuscatedStrings.getString("qN9z"), val deviceState: DeviceState = DeviceState.CONNECTED, val stateTimestamp: Long = System.currentTimeMillis()
) {

  private fun Boolean.toInt(): Int = if (this) 1 else 0

  fun isBuiltIn(): Boolean = deviceType === DeviceType.BUILTIN

  /**
   * A BOTH port returns true here and also in isOutput.
   */
  fun isInput(): Boolean = direction === PortDirection.INPUT || direction === PortDirection.BOTH

  /**
   * ACTIVE counts as connected, so isActive implies isConnected.
   */
  fun isConnected(): Boolean = deviceState === DeviceState.CONNECTED || deviceState === DeviceState.ACTIVE

  fun isOutput(): Boolean = direction === PortDirection.OUTPUT || direction === PortDirection.BOTH

  fun isUsb(): Boolean = deviceType === DeviceType.USB

  fun isWired(): Boolean = deviceType === DeviceType.WIRED

  fun isActive(): Boolean = deviceState === DeviceState.ACTIVE

  fun hasError(): Boolean = deviceState === DeviceState.ERROR

  fun isBluetooth(): Boolean = deviceType === DeviceType.BLUETOOTH

  /**
   * Writes all 16 properties in declaration order, joined by commas with no trailing comma;
   * direction is lowercased (INPUT becomes "input"), and booleans appear as true or false.
   */
  override fun toString(): String = buildString {
        append(name).append(',')
        append(productName).append(',')
        append(deviceId).append(',')
        append(type).append(',')
        append(deviceType.toValue()).append(',')
        append(typeName).append(',')
        append(direction.name.lowercase()).append(',')
        append(isSource).append(',')
        append(isSink).append(',')
        append(sampleRates).append(',')
        append(channelCounts).append(',')
        append(channelMasks).append(',')
        append(encodings).append(',')
        append(address).append(',')
        append(deviceState.getValue()).append(',')
        append(stateTimestamp)
    }
}
