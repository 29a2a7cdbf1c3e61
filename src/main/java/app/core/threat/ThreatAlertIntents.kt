package app.core.threat

import android.content.Intent
import app.security.threat.alert.ThreatAlertData

/**
 * Reads a threat alert from a threat broadcast: the action is the intent's, every other field the
 * string extra of the same name (empty when absent). onDismiss and requiresAppClose come from the
 * receiver, which decides per action what dismissing the alert does.
 */
fun Intent.toThreatAlertData(
    onDismiss: () -> Unit,
    requiresAppClose: Boolean,
): ThreatAlertData {
    fun extra(name: String): String = getStringExtra(name).orEmpty()
    return ThreatAlertData(
        action = action.orEmpty(),
        timeStamp = getStringExtra("timeStamp") ?: System.currentTimeMillis().toString(),
        message = extra("message"),
        externalID = extra("externalID"),
        osVersion = extra("osVersion"),
        deviceModel = extra("deviceModel"),
        deviceManufacturer = extra("deviceManufacturer"),
        fusedAppToken = extra("fusedAppToken"),
        kernelInfo = extra("kernelInfo"),
        carrierPlmn = extra("carrierPlmn"),
        deviceID = extra("deviceID"),
        reasonCode = extra("reasonCode"),
        deviceBrand = extra("deviceBrand"),
        deviceBoard = extra("deviceBoard"),
        buildUser = extra("buildUser"),
        buildHost = extra("buildHost"),
        sdkVersion = extra("sdkVersion"),
        threatCode = extra("threatCode"),
        onDismiss = onDismiss,
        requiresAppClose = requiresAppClose,
    )
}
