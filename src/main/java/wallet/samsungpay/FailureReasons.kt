package wallet.samsungpay

import app.text.ObfuscatedStrings

object FailureReasons {

    @JvmField
    val SAMSUNG_FAIL = ObfuscatedStrings.getString("q6wE")
    @JvmField
    val GOOGLE_CANCEL = ObfuscatedStrings.getString("q6wl")
    @JvmField
    val CARD_INFO_FAIL = ObfuscatedStrings.getString("q6wj")
    @JvmField
    val CARD_PAYLOAD_FAIL = ObfuscatedStrings.getString("q6w3")

}
