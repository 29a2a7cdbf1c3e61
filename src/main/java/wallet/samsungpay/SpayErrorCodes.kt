/*
 * Turns an integer Samsung Pay SDK error code into a name by reflecting over the int constants of
 * three SDK classes. Each call rescans all three classes into one shared map. When two classes
 * declare the same value, the class scanned later overwrites the earlier name.
 */
package wallet.samsungpay

import android.content.Context
import app.core.text.LocalizedStrings
import app.text.ObfuscatedStrings
import common.util.safeEquals
import com.samsung.android.sdk.samsungpay.v2.SpaySdk
import com.samsung.android.sdk.samsungpay.v2.card.CardManager
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager

object SpayErrorCodes {

    /**
     * Keyed by constant value and never cleared; each lookup rewrites the existing entries.
     */
    private var errorCodeMap = HashMap<Int, String>()

    // Maps the matching int constants declared in the given class to their field names
    private fun collectErrorCodes(context: Context, clsWithErCodes: Class<*>) {
        val fields = clsWithErCodes.declaredFields
        for (field in fields) {
            // A field is counted only if its name starts with the q6waa prefix and its type is
            // primitive int.
            if (field.getName().startsWith(ObfuscatedStrings.getString("q6waa")) && field.getType().safeEquals(
                    Int::class.javaPrimitiveType)
            ) {
                try {
                    // getInt(null) reads the value of a static field, which needs no instance.
                    errorCodeMap.put(field.getInt(null), field.getName())
                } catch (e: Exception) {
                    errorCodeMap.put(field.getInt(null), LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("q6waq")).toString())
                }
            }
        }
    }

    /**
     * Returns null when no scanned constant has this value.
     */
    fun getErrorCodeName(context: Context,errorCode: Int): String? {
        collectErrorCodes(context,SpaySdk::class.java)
        collectErrorCodes(context, PaymentManager::class.java)
        collectErrorCodes(context,CardManager::class.java)
        return errorCodeMap[errorCode]
    }
}
