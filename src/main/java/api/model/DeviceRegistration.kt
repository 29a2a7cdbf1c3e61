/*
 * Gson body for registering a device, where deviceType and installationId are filled at
 * construction when the caller leaves them out.
 */
package api.model

import com.google.gson.annotations.SerializedName

import app.legal.DeviceIdentifier
import app.text.ObfuscatedStrings

data class DeviceRegistration(
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("deviceType")
    val deviceType: String = ObfuscatedStrings.getString("qVjqW"),
    @SerializedName("installationId")
    val installationId: String? = DeviceIdentifier.getUniqueID(),
    val requestorId: String? = null,
    val cardGUID: String? = null,
    val deviceId: String? = null,
    val walletId: String? = null,
)
