/*
 * Holds two ready-made ThreatAlertData samples built from fixed string keys, which differ mainly
 * in whether the alert requires closing the app.
 */
package app.security.threat.alert

import app.text.ObfuscatedStrings.s
import app.security.threat.alert.mock.ThreatAlertData

object MockThreatEvents {
    /**
     * Both samples read the timestamp once, when the object is first initialised, so it keeps that
     * value on every later read.
     */
    val mockDeveloperOptionsEnabled = ThreatAlertData(
        eventType = s("q6bw"),
        timestamp = System.currentTimeMillis().toString(),
        sourceIp = s("q6bA"),
        sourcePort = s("q6bac"),
        destinationIp = s("q6baa"),
        destinationPort = s("q6baq"),
        originPath = s("q6baV"),
        destinationPath = s("q6ba6"),
        actionTaken = s("q6baN"),
        severity = s("q6baj"),
        description = s("q6ba3"),
        sourceHost = s("q6bal"),
        destinationHost = s("q6baE"),
        processId = s("q6bao"),
        processName = s("q6bag"),
        accessType = s("q6bam"),
        user = s("q6baQ"),
        action = s("q6baf"),
        onAccept = { },
        requiresAppClose = false,
    )

    /**
     * Unlike the developer-options sample, this one sets requiresAppClose to true; in both samples
     * onAccept is an empty lambda.
     */
    val mockRootedDevice = ThreatAlertData(
        eventType = s("q6baY"),
        timestamp = System.currentTimeMillis().toString(),
        sourceIp = s("q6baL"),
        sourcePort = s("q6baC"),
        destinationIp = s("q6bay"),
        destinationPort = s("q6baH"),
        originPath = s("q6baP"),
        destinationPath = s("q6ba4"),
        actionTaken = s("q6bav"),
        severity = s("q6ba1"),
        description = s("q6ba9"),
        sourceHost = s("q6ban"),
        destinationHost = s("q6bap"),
        processId = s("q6baU"),
        processName = s("q6baS"),
        accessType = s("q6ba2"),
        user = s("q6bat"),
        action = s("q6ba5"),
        onAccept = { },
        requiresAppClose = true,
    )
}
