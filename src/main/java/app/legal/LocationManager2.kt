package app.legal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the country whose terms of use and privacy policy apply. Remote config updates it; it
 * starts as the US, the default of the terms-of-use setting.
 */
class LocationManager2 {
    private val countryCode = MutableStateFlow(CountryConfig.UsCountry.code.value)

    fun getCountryCode(): StateFlow<String> = countryCode.asStateFlow()

    fun updateCountryCode(countryCode: String) {
        this.countryCode.value = countryCode
    }
}
