package app.config2

/** The answer a mocked [Endpoint] gives. */
enum class EndpointResult {
    SUCCESS,
    ERROR,
}
