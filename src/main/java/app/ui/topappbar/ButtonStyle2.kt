package app.ui.topappbar

/** Whether a dialog or group button is the primary action or a secondary one. */
enum class ButtonStyle2 {
    PRIMARY,
    SECONDARY,
}
