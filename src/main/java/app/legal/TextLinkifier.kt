/*
 * Rewrites a string by wrapping link-like matches in fixed text fragments. E-mail matches are
 * first hidden behind indexed placeholders, then three passes run in order over the same text,
 * scheme URLs, then domains, then bare www forms, each seeing the previous pass's output. The
 * addresses are put back last, so the link passes never see them.
 */
package app.legal

import app.text.ObfuscatedStrings

private val EMAIL_REGEX                        = ObfuscatedStrings.getString("qqi4")
private val FULL_URL_SCHEME_REGEX              = ObfuscatedStrings.getString("qqin")
private val BARE_WWW_REGEX                     = ObfuscatedStrings.getString("qqip")
private val DOMAIN_REGEX                       = ObfuscatedStrings.getString("qqi9")
private val DOMAIN_EXCLUSION_REGEX             = ObfuscatedStrings.getString("qqii")
private val PROTOCOL_REGEX                     = ObfuscatedStrings.getString("qqiG")
fun String.linkify(): String {
    var temp = this

    // E-mail matches are swapped for indexed placeholders while the link passes run,
    // then put back at the end.
    val placeholderStart = ObfuscatedStrings.getString("qqi1")
    val placeholderEnd   = ObfuscatedStrings.getString("qqiv")

    // Each pair replaces every occurrence of its address, so duplicates collapse onto the first
    // index: writing P0 for the first placeholder, "a x a" yields two matches of a, the first pair
    // gives "P0 x P0", the second finds nothing, and restoring P0 returns "a x a".
    val emailMap = EMAIL_REGEX.toRegex(RegexOption.IGNORE_CASE)
        .findAll(temp)
        .toList()
        .mapIndexed { i, match -> "$placeholderStart$i$placeholderEnd" to match.value }
        .also { pairs ->
            pairs.forEach { (placeholder, original) ->
                temp = temp.replace(original, placeholder)
            }
        }

    val fullLinkOpen   = ObfuscatedStrings.getString("qqiS")
    val fullLinkMiddle = ObfuscatedStrings.getString("qqi2")
    val fullLinkClose  = ObfuscatedStrings.getString("qqit")
    val linkTag      = ObfuscatedStrings.getString("qqir")
    val suffix       = ObfuscatedStrings.getString("qqiB")
    val closeTag     = ObfuscatedStrings.getString("qqiz")
    val spanStart    = ObfuscatedStrings.getString("qqiZ")
    val fallbackOpen = ObfuscatedStrings.getString("qqie")
    val spanEnd      = ObfuscatedStrings.getString("qqis")

    // Full links with a scheme are rewritten first.
    temp = FULL_URL_SCHEME_REGEX.toRegex().replace(temp) { match ->
        val url = match.value
        "$fullLinkOpen$url$fullLinkMiddle$url$fullLinkClose"
    }

    temp = DOMAIN_REGEX.toRegex().replace(temp) { match ->
        val domain = match.value
        // startsWith compares against PROTOCOL_REGEX as a literal prefix, not a pattern; when it
        // is absent, the qqid string is prepended to form href while the shown text stays the bare
        // domain.
        val href   = if (domain.startsWith(PROTOCOL_REGEX)) domain else ObfuscatedStrings.getString("qqid") + domain
        "$linkTag$href$suffix$domain$closeTag"
    }

    temp = BARE_WWW_REGEX.toRegex().replace(temp) { match ->
        val www = match.value
        // Only href has DOMAIN_EXCLUSION_REGEX matches replaced by the qqi0 string; the displayed
        // text keeps the original www match.
        val href = DOMAIN_EXCLUSION_REGEX.toRegex().replace(www, ObfuscatedStrings.getString("qqi0"))
        "$spanStart$href$fallbackOpen$www$spanEnd"
    }

    emailMap.forEachIndexed { i, (_, original) ->
        temp = temp.replace("$placeholderStart$i$placeholderEnd", original)
    }

    return temp
}
