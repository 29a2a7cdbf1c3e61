package app.core2

import app.text.ObfuscatedStrings

object RemoteConfigKeys {

    /**
     * JvmField exposes this as a plain static field for Java callers.
     */
    @JvmField
    val COUNTRY_DETECTION = ObfuscatedStrings.getString("qqM4")

    @JvmField
    val TERMS_OF_USE_COUNTRY = ObfuscatedStrings.getString("qqMv")

    // Only a selector whose hash is 3322092 switches away from the default value.
    val PURCHASE_FLOW: String = run {
        val selector = ObfuscatedStrings.getString("qqM1")
        var flow = ObfuscatedStrings.getString("qqM9")
        when (selector.hashCode()) {
            115560 -> selector == ObfuscatedStrings.getString("qqMp")
            3322092 -> flow = ObfuscatedStrings.getString("qqMn")
        }
        // Still the qqM9 lookup unless the 3322092 branch reassigned it.
        flow
    }

    /**
     * This property is declared after PURCHASE_FLOW, so it reads the computed value; declaring it
     * earlier would put null in the list.
     */
    val allKeys: List<String> = listOf(
        ObfuscatedStrings.getString("qqMU"),
        PURCHASE_FLOW,
        ObfuscatedStrings.getString("qqMS")
    )
}
