package app.legal.util

import app.legal.LanguageCode
import app.text.ObfuscatedStrings
import app.lib.util.ClassLoaderUtil
import java.util.Locale

/**
 * The country comes first and the language second, both uppercased. An empty country leaves only
 * the separator before the language.
 */
fun Locale.toLocaleCode(): LanguageCode{
    val separator = ObfuscatedStrings.getString("qqZZ")
    return LanguageCode.fromString(
        "${this.country.uppercase()}$separator${this.language.uppercase()}"
    )

}

// Returns [other] unless it equals this value, in which case this value is kept.
fun <T> T.selectOther(other: T): T{
    return if(ClassLoaderUtil.safeEquals(other, this)) this else other
}
