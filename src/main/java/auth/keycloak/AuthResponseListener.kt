package auth.keycloak

import android.content.Intent

/**
 * Receives the result that the sign-in page returns to the activity that opened it.
 */
interface AuthResponseListener {
    fun onResponseReceive(resultCode: Int, data: Intent?, requestCode: Int)
}
