/*
 * Converts ThreatAlertData into a ThreatEvent whose time is timeStamp parsed as a Long. For
 * example, "1700" gives 1700, while "abc" gives the current time; the payload keeps the original
 * string.
 */
package app.core.threat

import app.security.threat.alert.ThreatAlertData

fun ThreatAlertData.toTimedPayload(): ThreatEvent =
    ThreatEvent(
        timeStamp.toLongOrNull() ?: System.currentTimeMillis(),
        deviceModel,
        ThreatPayload(
            action = action,
            threatCode = threatCode,
            reasonCode = reasonCode,
            message = message,
            deviceID = deviceID,
            deviceModel = deviceModel,
            timestamp = timeStamp,
        ),
    )
