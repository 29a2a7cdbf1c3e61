/*
 * Contract for sending one ThreatAlertData event per log call.
 */
package app.core.threat

import app.security.threat.alert.ThreatAlertData

interface SplunkLogger2 {
    fun log(event: ThreatAlertData)
}
