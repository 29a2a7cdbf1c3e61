/*
 * Holds one alert as plain strings describing the event, device and build, plus a dismiss callback
 * and a flag saying whether the app must close.
 */
package app.security.threat.alert

/**
 * The generated equals and hashCode include onDismiss, so two alerts with identical fields but
 * different lambda instances usually compare unequal.
 */
data class ThreatAlertData(
    val action: String,
    val timeStamp: String,
    val message: String,
    val externalID: String,
    val osVersion: String,
    val deviceModel: String,
    val deviceManufacturer: String,
    val fusedAppToken: String,
    val kernelInfo: String,
    val carrierPlmn: String,
    val deviceID: String,
    val reasonCode: String,
    val deviceBrand: String,
    val deviceBoard: String,
    val buildUser: String,
    val buildHost: String,
    val sdkVersion: String,
    val threatCode: String,
    val onDismiss: () -> Unit,
    val requiresAppClose: Boolean
)
