package app.legal

/**
 * Interface for controlling bottom navigation visibility.
 */
interface BottomNavListener {
    /**
     * Sets the visibility of the bottom navigation bar.
     * @param isVisible true to show bottom nav, false to hide it
     */
    fun setBottomNavVisible(isVisible: Boolean)
}
