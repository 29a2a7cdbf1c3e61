/*
 * Wraps the Adobe Target SDK builder so that buildTargetParameters blocks can set parameters,
 * profile parameters, product and order before build is called.
 */
package app.core.remote

import com.adobe.marketing.mobile.target.TargetOrder
import com.adobe.marketing.mobile.target.TargetParameters
import com.adobe.marketing.mobile.target.TargetProduct

class TargetParametersBuilder {
    /**
     * Each wrapper owns its own SDK builder, so separate blocks never share state.
     */
    private val builder = TargetParameters.Builder()

    /**
     * apply returns this wrapper, so setter calls can be chained.
     */
    fun parameters(params: Map<String, String>) = apply { builder.parameters(params) }
    fun profileParameters(params: Map<String, String>) = apply { builder.profileParameters(params) }
    fun product(product: TargetProduct) = apply { builder.product(product) }
    fun order(order: TargetOrder) = apply { builder.order(order) }

    /**
     * Delegates to the wrapped builder, so the result reflects every setter called before it.
     */
    fun build(): TargetParameters = builder.build()
}
