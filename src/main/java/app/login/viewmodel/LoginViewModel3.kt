/*
 * Holds the two-factor screen state and picks a shop-now link for a locale. uiState merges
 * isTwoFactorEnable with the progress flow into one TwoFactorState. It starts from the default
 * state and keeps collecting for five seconds after the last subscriber leaves.
 */
package app.login.viewmodel

import androidx.lifecycle.viewModelScope
import app.auth.otp.state.TwoFactorState
import app.contactless.payment.LoginDataSource
import app.session.ui.RiskViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.text.ObfuscatedStrings
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class LoginViewModel3 @Inject constructor(private val loginUseCase: LoginDataSource) :
    RiskViewModel() {

    val isTwoFactorEnable = MutableStateFlow(false)

    val uiState = combine(
        isTwoFactorEnable,
        progress
    ) { isTwoFactorEnable, progress ->
        TwoFactorState(
            isTwoFactorEnable = isTwoFactorEnable,
            isProgressVisible = progress
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        TwoFactorState()
    )


    fun getShopNowUrl(currentLocale: Locale): String {
        // The key is the upper-cased country, a separator string and the upper-cased language. For
        // country "gb" and language "en" it is GB, the separator, then EN.
        val language = currentLocale.country.uppercase() + ObfuscatedStrings.getString("qafG") + currentLocale.language.uppercase()
        // Any key outside the five listed cases, including one from a locale with an empty
        // country, gets the same link as the first case.
        return when (language) {
            ObfuscatedStrings.getString("qafs") -> ObfuscatedStrings.getString("qafd")
            ObfuscatedStrings.getString("qafZ") -> ObfuscatedStrings.getString("qafe")
            ObfuscatedStrings.getString("qafi") -> ObfuscatedStrings.getString("qaf0")
            ObfuscatedStrings.getString("qafz") -> ObfuscatedStrings.getString("qafO")
            ObfuscatedStrings.getString("qafr") -> ObfuscatedStrings.getString("qafB")
            else -> ObfuscatedStrings.getString("qafd")
        }
    }

    companion object {
        @JvmField
        val TAG: String = ObfuscatedStrings.getString("qafn")
        @JvmField
        val TAG_SOURCE: String = ObfuscatedStrings.getString("qafp")
    }
}
