/*
 * SessionContract payment routes; one carries a method string, the other carries nothing.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes

import app.session.ui.SessionContract

sealed class PaymentRoute : SessionContract {

    data class PaymentMethodRoute(val paymentMethod: String) : PaymentRoute()

    object PaymentHome : PaymentRoute()

}
