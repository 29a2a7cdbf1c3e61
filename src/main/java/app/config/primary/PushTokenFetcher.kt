/*
 * Asks Firebase Messaging for the device's push token asynchronously; on failure the listener
 * returns early, otherwise it reads the result.
 */
package app.config.primary

import com.google.firebase.messaging.FirebaseMessaging

fun fetchToken() {
    FirebaseMessaging.getInstance().token
        .addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }

            val token = task.result
        }
}
