/*
 * Callback contract whose single no-argument method signals that a popup was dismissed.
 */
package cards.ui.activation

interface OnPopupDismissListener {
    fun onPopupDismiss()
}
