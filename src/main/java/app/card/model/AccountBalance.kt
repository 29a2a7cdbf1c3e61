/*
 * Holds an account's current, blocked and available balances with a currency code, each mutable
 * and nullable and filled by Gson from the JSON key named in its annotation.
 */
package app.card.model

import app.text.StringDecoder
import com.google.gson.annotations.SerializedName

data class AccountBalance(
    @SerializedName("currentBalance")
    var currentBalance: Double?,
    @SerializedName("blockedAmount")
    var blockedAmount: Double?,
    @SerializedName("availableBalance")
    var availableBalance: Double?,
    @SerializedName("currencyCode")
    var currencyCode: String?
) {
    override fun toString(): String {
        // Alternates five fragments from StringDecoder with the four fields in declaration order;
        // a null field appends the text null.
        return StringBuilder(StringDecoder.decode("qV37"))
            .append(currentBalance)
            .append(StringDecoder.decode("qV3K"))
            .append(blockedAmount)
            .append(StringDecoder.decode("qV38"))
            .append(availableBalance)
            .append(StringDecoder.decode("qV3W"))
            .append(currencyCode)
            .append(StringDecoder.decode("qV3F"))
            .toString()
    }
}
