/*
 * Reads and writes user identity values through the shared preference repository. Every key is a
 * decoded string passed to the repository on each call. Nothing is cached here.
 */
package app.analytics2

import com.app.preferences.SharedPreferenceRepository
import app.text.ObfuscatedStrings
import javax.inject.Inject

class UserIdentity @Inject constructor(
    private val sharedPreferenceRepository: SharedPreferenceRepository
) {

    /**
     * The second getData argument is passed along with the key, and its meaning is set by the
     * repository.
     */
    fun getAdobeECID(): String =
        sharedPreferenceRepository.getData(ObfuscatedStrings.decode("aAz"), ObfuscatedStrings.decode("aAO"))

    fun getUserId(): String =
        sharedPreferenceRepository.getData(ObfuscatedStrings.decode("aAi"), ObfuscatedStrings.decode("aA0"))

    /**
     * Stores the token under its own key and returns nothing.
     */
    fun saveAdobeECID(token: String) {
        sharedPreferenceRepository.saveData(ObfuscatedStrings.decode("aAe"), token)
    }

    companion object {
        val ADOBE_EC_ID = ObfuscatedStrings.decode("aAd")
        val USER_ID = ObfuscatedStrings.decode("aAr")
    }
}
