/*
 * Builds one LoginUiState from an array holding the latest values of nine combined flows and emits
 * it. Each slot is read by position and cast. A missing or wrongly typed value falls back to
 * false, a default setting or a fallback text, except slot 7, which may stay null. The email login
 * flag is forced false when the locale region matches Canada's code.
 */
package app.login.viewmodel

import androidx.compose.ui.text.intl.Locale
import app.legal.CountryCode
import app.auth.otp.state.LoginUiState
import app.security.threat.alert.ThreatAlertData
import app.core2.LoginEmailFlag
import app.core2.StringSetting
import kotlinx.coroutines.flow.FlowCollector
import app.text.ObfuscatedStrings
import lib.util.EqualityUtil

class CombineSettingsTransform :
    suspend (FlowCollector<LoginUiState>, Array<Any?>) -> Unit {
    /**
     * Slots 0 to 8 must arrive in this order, and the array must hold at least nine entries or
     * indexing throws.
     */
    override suspend fun invoke(collector: FlowCollector<LoginUiState>, values: Array<Any?>) {
        val applePay = values[0] as? Boolean ?: false
        val googlePay = values[1] as? Boolean ?: false
        val isPremium = values[2] as? Boolean ?: false
        val reason = values[3] as? String ?: ObfuscatedStrings.getString("qafw")
        val deviceBlacklisted = values[4] as? Boolean ?: false
        val codeFlag = values[5] as? Boolean ?: false
        val stringSetting = values[6] as? StringSetting ?: StringSetting()
        val obj = values[7] as? ThreatAlertData
        val loginFlag = values[8] as? LoginEmailFlag ?: LoginEmailFlag()
        // The email login flag is ignored when the current locale region is Canada.
        val value = EqualityUtil.safeEquals(Locale.current.region, CountryCode.CA.value)
        // Example: if the region matches CountryCode.CA.value and loginFlag.value is true, the
        // last field is false; in any other region it stays true.
        collector.emit(
            LoginUiState(
                applePay,
                googlePay,
                isPremium,
                reason,
                deviceBlacklisted,
                codeFlag,
                stringSetting.value,
                obj,
                !value && loginFlag.value
            )
        )
    }
}
