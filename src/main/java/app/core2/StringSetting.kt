package app.core2

import app.legal.CountryConfig

/**
 * A string-valued setting.
 */
data class StringSetting(
    override val key: FlagKey = FlagKey.TermsOfUseCountry,
    override val defaultValue: String = CountryConfig.UsCountry.code.value,
    override val value: String = defaultValue,
) : Setting<String>
