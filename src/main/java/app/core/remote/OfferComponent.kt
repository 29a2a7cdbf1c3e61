/*
 * Holds one screen component's experiment overrides for a route. Text, colours and visibility may
 * be null, while the events and experiment identifiers are non-null.
 */
package app.core.remote

data class OfferComponent(
    val route: String,
    val componentId: String,
    val text: String?,
    val color: String?,
    val backgroundColor: String?,
    val visibility: Boolean?,
    val cjaEvent: List<CjaEventName>,
    val activityId: String,
    val abTestGroup: String,
    val experimentVariant: String,
)
