/*
 * Holds a titled list of sections with an optional header and footer, and gives it value
 * semantics. Equality and hashing both cover all five properties in declaration order, and
 * serialization goes through PageBundleSerializer.
 */
package app.section

import kotlinx.serialization.Serializable

import app.lib.util.ClassLoaderUtil
import app.text.ObfuscatedStrings

@Serializable(with = PageBundleSerializer::class)
class PageBundle(
    val title: String,
    val subtitle: String,
    val pages: List<Section>,
    val header: AppVersionInfo?,
    val footer: ApiError?
) {

    /**
     * Returns true at once for the same instance and false for any non-PageBundle. Otherwise it
     * stops at the first property pair that the ClassLoaderUtil helper reports as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageBundle) return false
        val otherBundle = other as PageBundle
        if (!ClassLoaderUtil.safeEquals(title, otherBundle.title)) return false
        if (!ClassLoaderUtil.safeEquals(subtitle, otherBundle.subtitle)) return false
        if (!ClassLoaderUtil.safeEquals(pages, otherBundle.pages)) return false
        if (!ClassLoaderUtil.safeEquals(header, otherBundle.header)) return false
        if (!ClassLoaderUtil.safeEquals(footer, otherBundle.footer)) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the properties as result * 31 + next, with 0 for a null header or footer; title
        // hash 1 and subtitle hash 2 give 33 after the first step.
        var result0 = title.hashCode() * 31 + subtitle.hashCode()
        result0 = result0 * 31 + pages.hashCode()
        result0 = result0 * 31 + (header?.hashCode() ?: 0)
        return result0 * 31 + (footer?.hashCode() ?: 0)
    }

    /**
     * Joins labels fetched by key with each property and a closing parenthesis; a null header or
     * footer prints as "null".
     */
    override fun toString(): String {
        return ObfuscatedStrings.getString("azO") + title +
                ObfuscatedStrings.getString("azi") + subtitle +
                ObfuscatedStrings.getString("az0") + pages +
                ObfuscatedStrings.getString("azZ") + header +
                ObfuscatedStrings.getString("aze") + footer + ')'
    }
}
