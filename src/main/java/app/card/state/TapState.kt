package app.card.state

/**
 * The tap-to-pay splash state: whether the card was tapped, how far loading has got (0f..1f), and
 * whether touches are blocked while its details are checked.
 */
data class TapState(
    val isTapped: Boolean = false,
    val progress: Float = 0f,
    val disableTouch: Boolean = false,
)
