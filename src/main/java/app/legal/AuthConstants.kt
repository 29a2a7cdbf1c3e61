package app.legal

import app.text.ObfuscatedStrings

object AuthConstants {
    // Request codes
    const val REQUEST_CODE_AUTH_TOKEN = 1001
    const val REQUEST_CODE_END_SESSION = 1002

    val HTTPS_22_XH_APP = ObfuscatedStrings.getString("qqiaJ")
    val HTTPS_APPS_MYPREPAIDCENTER_COM = ObfuscatedStrings.getString("qqiaT")

    val TRACE_ID_KEY = ObfuscatedStrings.getString("qqiau")
}
