/*
 * Holds statement balances and a currency code as Gson reads them; the JSON key openingBalance
 * lands in currentBalance, closingBalance in blockedAmount and pendingBalance in availableBalance.
 */
package app.card.model

import app.text.StringDecoder
import com.google.gson.annotations.SerializedName

data class StatementBalance(
    @SerializedName("openingBalance")
    var currentBalance: Double?,
    @SerializedName("closingBalance")
    var blockedAmount: Double?,
    @SerializedName("pendingBalance")
    var availableBalance: Double?,
    @SerializedName("currencyCode")
    var currencyCode: String?
) {
    override fun toString(): String {
        // Fragments and values follow the property order, so the output pairs each value with its
        // property rather than its JSON key.
        return StringBuilder(StringDecoder.decode("qV3ar"))
            .append(currentBalance)
            .append(StringDecoder.decode("qV3aB"))
            .append(blockedAmount)
            .append(StringDecoder.decode("qV3az"))
            .append(availableBalance)
            .append(StringDecoder.decode("qV3aO"))
            .append(currencyCode)
            .append(StringDecoder.decode("qV3ai"))
            .toString()
    }
}
