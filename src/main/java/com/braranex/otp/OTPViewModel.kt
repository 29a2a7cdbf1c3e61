/*
 * Logs analytics events for the send, resend and verify steps of the card retrieval code flow.
 * Each method builds a Bundle with one decoded string key and value and passes it, with a decoded
 * event name, to the inherited analytics.trackEvent. None of the shown methods sends or checks a
 * code.
 */
package com.braranex.otp

import android.os.Bundle
import app.session.ui.RiskViewModel
import app.text.StringDecoder
import javax.inject.Inject

class OTPViewModel @Inject constructor() : RiskViewModel() {

    fun resendCardRetrievalCode() {
        analytics.trackEvent(StringDecoder.getString("alQ"), Bundle().apply {
            putString(StringDecoder.getString("alg"), StringDecoder.getString("alm"))
        })
    }
    
    fun sendCardRetrievalCode() {
        analytics.trackEvent(StringDecoder.getString("alL"), Bundle().apply {
            putString(StringDecoder.getString("alf"), StringDecoder.getString("alY"))
        })
    }

    fun verifyCardRetrievalCode(code: String) {
        analytics.trackEvent(StringDecoder.getString("alP"), Bundle().apply {
            putString(StringDecoder.getString("aly"), StringDecoder.getString("alH"))
        })
    }


    companion object {
        @JvmField
        val TAG = StringDecoder.getString("alo")
        @JvmField
        val EVENT_VERIFY_CARD_RETRIEVAL_CODE =
            StringDecoder.getString("alE")
        @JvmField
        val EVENT_RESEND_CARD_RETRIEVAL_CODE =
            StringDecoder.getString("al3")

        @JvmField
        val EVENT_SEND_CARD_RETRIEVAL_CODE = StringDecoder.getString("all")
        @JvmField
        val ERROR_CARD_NOT_FOUND = StringDecoder.getString("alj")
    }
}
