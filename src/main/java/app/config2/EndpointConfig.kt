/*
 * Maps each endpoint to a result; by default every entry yields SUCCESS.
 */
package app.config2

data class EndpointConfig(
    val endpoints: Map<Endpoint, EndpointResult> = Endpoint.entries.associateWith { EndpointResult.SUCCESS }
)
