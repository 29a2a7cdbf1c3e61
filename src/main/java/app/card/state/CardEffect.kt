package app.card.state

import android.content.Intent
import app.session.ui.SessionContract

/** What the tap-to-pay screen tells its view model: the NFC screen's result, or an event to log. */
sealed class CardEffect : SessionContract {
    /** The NFC screen's result intent, with the card's answers. */
    class OpenDetailsEffect(val cardDetailsIntent: Intent?) : CardEffect()

    /** A user event to log under [eventName]. */
    class NamedEffect(val eventName: String) : CardEffect()
}
