/*
 * Each invocation creates a RiskWidgetApi service from the shared Retrofit instance.
 */
package app.network

import api.RiskWidgetApi

object ServiceFactory : () -> RiskWidgetApi {
    override fun invoke(): RiskWidgetApi =
        RetrofitProvider.retrofit.create(RiskWidgetApi::class.java)
}
