package app.legal

import com.google.firebase.installations.FirebaseInstallations
import java.util.UUID

/**
 * The id this installation registers under: the Firebase installation id once it has been fetched,
 * else an id made for this run of the app.
 */
object DeviceIdentifier {

    @Volatile
    private var firebaseId: String? = null

    private val fallbackId: String by lazy { UUID.randomUUID().toString() }

    /** Asks Firebase for the installation id; it is kept once it arrives. */
    @JvmStatic
    fun fetchFID() {
        try {
            FirebaseInstallations.getInstance().id.addOnSuccessListener { id ->
                if (!id.isNullOrEmpty()) firebaseId = id
            }
        } catch (e: IllegalStateException) {
            // Firebase is not set up in this process; the fallback id stays in use.
        }
    }

    @JvmStatic
    fun getUniqueID(): String = firebaseId ?: fallbackId
}
