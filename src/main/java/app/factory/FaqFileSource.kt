/*
 * Serves FAQ snippets from a JSON raw resource bundled with the app. Each call reads and parses
 * the whole file with Gson, selects items by the requested category, and localizes each title and
 * body to the device's primary locale.
 */
package app.factory

import android.content.Context
import app.legal.util.toLocaleCode
import app.core.di3.R
import payment.card.model.CardList
import payment.card.model.Snippet
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import app.text.ObfuscatedStrings

class FaqFileSource @Inject constructor(@ApplicationContext private val context: Context) :
    FaqRepository {
    override suspend fun fetchFaqs(type: String?): List<Snippet> {
        val inputStream = context.resources.openRawResource(R.raw.faq)
        val result = inputStream.bufferedReader().use { it.readText() }
        val list = Gson().fromJson(result, CardList::class.java)
        // Uses the first configured locale, and the !! throws if that slot is null.
        val locale = context.resources.configuration.getLocales().get(0)!!.toLocaleCode()
        // Matching ignores case because type is lowercased, and a null or unknown type yields an
        // empty list.
        return when (type?.lowercase()) {
            // Each category branch keeps items tagged with that key whose sort order for the
            // category is above zero, then sorts them in ascending order.
            ObfuscatedStrings.getString("aVf") -> list.items.filter {
                it.tags.contains(ObfuscatedStrings.getString("aVf"))
                        && it.sortOrder.shopping > 0
            }.sortedBy { it.sortOrder.shopping }

            // This key returns every item in file order, unfiltered.
            ObfuscatedStrings.getString("aVQ") -> list.items
            ObfuscatedStrings.getString("aVm") -> list.items.filter {
                it.tags.contains(ObfuscatedStrings.getString("aVm"))
                        && it.sortOrder.mcw > 0
            }.sortedBy { it.sortOrder.mcw }

            ObfuscatedStrings.getString("aVg") -> list.items.filter {
                it.tags.contains(ObfuscatedStrings.getString("aVg"))
                        && it.sortOrder.card > 0
            }.sortedBy { it.sortOrder.card }

            else -> emptyList()
        }.map { Snippet(it.id, it.title.getLocalized(locale), it.body.getLocalized(locale)) }
    }
}
