package app.pay.googlepay

import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.Wallet

/**
 * Tests only: Google Pay answering "paid" — ready to pay, and the payment sheet returns a card
 * payment with its token, billing address and e-mail. The stand-in answers unpaid otherwise.
 */
object PaidGooglePay {
    const val TOKEN = "tok_test_4242"

    val PAYMENT_JSON = """
        {"apiVersion":2,"apiVersionMinor":0,"email":"ada@example.com",
         "paymentMethodData":{"description":"Visa 4242","type":"CARD",
           "info":{"cardNetwork":"VISA",
             "assuranceDetails":{"accountVerified":true,"cardHolderAuthenticated":false},
             "billingAddress":{"address1":"1 Main St","administrativeArea":"CA","countryCode":"US",
               "locality":"Springfield","name":"Ada Lovelace","postalCode":"90001"}},
           "tokenizationData":{"type":"DIRECT","token":"$TOKEN"}},
         "shippingAddress":{"address1":"1 Main St","administrativeArea":"CA","countryCode":"US",
           "locality":"Springfield","name":"Ada Lovelace","postalCode":"90001","phoneNumber":"5550100"}}
    """.trimIndent()

    /** Every payment request the sheet was opened with, in order. */
    val requests = mutableListOf<String>()

    fun install() {
        requests.clear()
        Wallet.setBackend(object : Wallet.Backend {
            override fun isReadyToPay(request: IsReadyToPayRequest): Boolean = true

            override fun loadPaymentData(request: PaymentDataRequest): PaymentData {
                requests += request.toJson()
                return PaymentData.fromJson(PAYMENT_JSON)
            }
        })
    }

    fun uninstall() {
        Wallet.setBackend(null)
    }
}
