/*
 * Companion-object fields hold the token, user type and card GUID once for the whole process.
 */
package app.core.di3

class SessionHolder {
    companion object {
        var token: String? = null
        var userType: String? = null
        var cppCardGuid: String? = null
    }
}
