/*
 * Pairs a display label with the callback to run when it is chosen.
 */
package ui.carddetails

data class ActionItem(
    val label: String,
    val onClick: () -> Unit,
)
