/*
 * A DSL entry point: it runs the block on a fresh TargetParametersBuilder and returns the built
 * Adobe Target parameters.
 */
package app.core.remote

import com.adobe.marketing.mobile.target.TargetParameters

fun buildTargetParameters(block: TargetParametersBuilder.() -> Unit): TargetParameters {
    return TargetParametersBuilder().apply(block).build()
}
