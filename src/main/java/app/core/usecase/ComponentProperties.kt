/*
 * Holds optional text, colour and background colour values for one component.
 */
package app.core.usecase

data class ComponentProperties(
    val text: String? = null,
    val color: String? = null,
    val backgroundColor: String? = null,
)
