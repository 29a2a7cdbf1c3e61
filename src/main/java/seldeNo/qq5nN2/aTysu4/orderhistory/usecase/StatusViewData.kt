package seldeNo.qq5nN2.aTysu4.orderhistory.usecase

import app.text.ObfuscatedStrings

/**
 * View data describing a status.
 *
 * @param textKey key of the status text.
 * @param colorToken a [LoadResult] that the status color is derived from.
 * @param isComplete whether the status is complete.
 */
data class StatusViewData(
    val textKey: String,
    val colorToken: LoadResult,
    val isComplete: Boolean
) {

    /**
     * Built once when the companion initializes and shared by every caller; use copy() for a
     * status that differs from this completed one.
     */
    companion object {
        /**
         * A mock instance of [StatusViewData].
         */
        val MockStatusViewData = StatusViewData(
            textKey = ObfuscatedStrings.getString("q6xa9"),
            colorToken = LoadResult.Success,
            isComplete = true
        )
    }
}
