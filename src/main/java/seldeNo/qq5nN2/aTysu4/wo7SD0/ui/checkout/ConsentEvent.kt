/*
 * Closed set of consent-dialog outcomes, letting a when over them be exhaustive.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.checkout

/**
 * Events from consent dialog
 */
sealed interface ConsentEvent {
    data class Response2(val accepted: Boolean) : ConsentEvent
    object Dismissed : ConsentEvent
    object Confirmed : ConsentEvent
}
