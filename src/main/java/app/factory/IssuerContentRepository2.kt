/*
 * Maps a card BIN to issuer disclosure content from a JSON catalog bundled as a raw resource. Each
 * lookup reads and parses the whole catalog, finds the BIN's record by exact match and then by
 * prefix match, and returns the first disclosure with the same issuerStatementGroup. Parse
 * failures are logged to Firebase and yield null.
 */
package app.factory

import android.content.Context
import android.os.Bundle
import com.app.analytics.tracking.AnalyticsLogger
import app.analytics2.AnalyticsProvider
import app.core.di3.R
import app.text.ObfuscatedStrings
import lib.util.EqualityUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import payment.card.model.BinCatalog
import payment.card.model.BinRecord
import payment.card.model.IssuerDisclosure

class IssuerContentRepository2 @Inject constructor(
    @ApplicationContext private val context: Context,
    val analytics: AnalyticsLogger
) : IssuerContentRepository {

    private fun loadIssuerInfo(): BinCatalog {
        // The nested use blocks close the reader, the buffer and the stream even if reading
        // throws.
        val json = context.resources.openRawResource(R.StringIds.incentives_bins_and_banks).use { inputStream ->
            InputStreamReader(inputStream, Charsets.UTF_8).use { reader ->
                reader.buffered().use { buffer ->
                    buffer.readText()
                }
            }
        }
        // Gson returns null for empty input, so that case is raised as the same exception the
        // caller catches.
        return Gson().fromJson(json, BinCatalog::class.java)
            ?: throw JsonSyntaxException("Failed to parse issuer info")
    }

    /**
     * If no bin matches exactly, this picks the longest record bin that starts with the query: for
     * "4111", records "41112" and "411123" give "411123".
     */
    private fun findBinGroup(issuerInfo: BinCatalog, bin: String): BinRecord? {
        // First try exact match
        issuerInfo.binGroupData.firstOrNull { EqualityUtil.safeEquals(it.bin, bin) }
            ?.let { return it }

        // Then try longest prefix match
        return issuerInfo.binGroupData
            .filter { it.bin.startsWith(bin) }
            .maxByOrNull { it.bin.length }
    }

    override suspend fun getIssuerContentByBin(bin: String): IssuerDisclosure? {
        // Only JsonSyntaxException is caught here; resource and I/O failures still propagate to
        // the caller.
        return try {
            val issuerInfo = loadIssuerInfo()
            val binGroup = findBinGroup(issuerInfo, bin) ?: return null

            issuerInfo.groupToContent
                .firstOrNull { it.issuerStatementGroup == binGroup.issuerStatementGroup }

        } catch (e: JsonSyntaxException) {
            val params = Bundle().apply {
                putSerializable(
                    ObfuscatedStrings.getString("aVj"),
                    e
                )
            }
            val services = setOf(AnalyticsProvider.FIREBASE_ANALYTICS)
            analytics.logEvent(ObfuscatedStrings.getString("aV3"), params, services)
            null
        }
    }


}
