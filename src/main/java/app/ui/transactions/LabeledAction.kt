/*
 * Bundles a label, a click callback and a mutable enabled flag for one action.
 */
package app.ui.transactions

data class LabeledAction(
    val label: String,
    val onClick: () -> Unit,
    var enabled: Boolean = true
)
