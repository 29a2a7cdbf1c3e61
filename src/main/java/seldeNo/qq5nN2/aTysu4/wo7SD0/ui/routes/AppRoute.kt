/*
 * Closed set of SessionContract routes, so a when over AppRoute can cover every case without an
 * else branch.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes

import app.session.ui.SessionContract

sealed class AppRoute : SessionContract {

    object Home : AppRoute()

    data class Support(val supportUrl: String) : AppRoute()

    object Terms : AppRoute()

    object Close : AppRoute()

    /**
     * Data class, so two routes with the same orderID compare equal.
     */
    data class OrderDetails(val orderID: String) : AppRoute()

}
