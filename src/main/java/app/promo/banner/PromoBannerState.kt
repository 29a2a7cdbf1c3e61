/*
 * Describes a promotional banner's text, styling, schedule, countries and button action as
 * immutable values, each defaulting to a looked-up string or to SEND_GIFT.
 */
package app.promo.banner

import app.text.ObfuscatedStrings

/**
 * Dates and colours stay unparsed strings; backgroundColor and buttonTextColor default to the same
 * lookup key, so they match unless set.
 */
data class PromoBannerState(
    val id: String = ObfuscatedStrings["qNmQ"],
    val iconUrl: String = ObfuscatedStrings["qNmf"],
    val supportedCountries: List<String> = listOf(ObfuscatedStrings["qNmY"]),
    val startDate: String = ObfuscatedStrings["qNmL"],
    val expirationDate: String = ObfuscatedStrings["qNmC"],
    val titleText: String = ObfuscatedStrings["qNmy"],
    val subText: String = ObfuscatedStrings["qNmH"],
    val buttonText: String = ObfuscatedStrings["qNmP"],
    val backgroundColor: String = ObfuscatedStrings["qNm4"],
    val buttonTextColor: String = ObfuscatedStrings["qNm4"],
    val buttonBackgroundColor: String = ObfuscatedStrings["qNmv"],
    val buttonDestination: ButtonDestination = ButtonDestination.SEND_GIFT
)
