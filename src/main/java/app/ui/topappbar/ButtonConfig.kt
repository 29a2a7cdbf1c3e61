/*
 * Describes one button: its label, its style (PRIMARY unless given) and its click action.
 */
package app.ui.topappbar

data class ButtonConfig(
    val buttonText: String,
    val style: ButtonStyle2 = ButtonStyle2.PRIMARY,
    val onClick: () -> Unit
)
