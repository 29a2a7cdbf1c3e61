package app.security.threat.alert.mock

import android.os.Build
import app.security.threat.alert.ThreatAlertData

/**
 * Builds a ThreatAlertData from the fields of a mock threat event (MockThreatEvents): the event
 * type is the threat code, the action taken the reason code, the description the message, the user
 * the external id, the source host the device id and the process id the app token; the device
 * fields come from this device's build. onAccept runs when the alert is dismissed.
 */
fun ThreatAlertData(
    eventType: String,
    timestamp: String,
    sourceIp: String,
    sourcePort: String,
    destinationIp: String,
    destinationPort: String,
    originPath: String,
    destinationPath: String,
    actionTaken: String,
    severity: String,
    description: String,
    sourceHost: String,
    destinationHost: String,
    processId: String,
    processName: String,
    accessType: String,
    user: String,
    action: String,
    onAccept: () -> Unit,
    requiresAppClose: Boolean,
): ThreatAlertData = ThreatAlertData(
    action = action,
    timeStamp = timestamp,
    message = description,
    externalID = user,
    osVersion = Build.VERSION.RELEASE ?: "",
    deviceModel = Build.MODEL ?: "",
    deviceManufacturer = Build.MANUFACTURER ?: "",
    fusedAppToken = processId,
    kernelInfo = System.getProperty("os.version") ?: "",
    carrierPlmn = "",
    deviceID = sourceHost,
    reasonCode = actionTaken,
    deviceBrand = Build.BRAND ?: "",
    deviceBoard = Build.BOARD ?: "",
    buildUser = Build.USER ?: "",
    buildHost = Build.HOST ?: "",
    sdkVersion = Build.VERSION.SDK_INT.toString(),
    threatCode = eventType,
    onDismiss = onAccept,
    requiresAppClose = requiresAppClose,
)
