package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

/**
 * A screen of the gift-card purchase flow's navigation graph; each screen is a serializable object
 * or class that implements this.
 */
interface Destination
