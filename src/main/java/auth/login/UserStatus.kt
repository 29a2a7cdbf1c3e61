package auth.login

import app.card.model.CardType

/** Maps a card type to a user session: type 2 is a returning user, any other type a new one. */
fun CardType.toUserStatus(): UserSession = when (type) {
    // Matches on the type value, not on the CardType instance itself.
    2 -> UserSession(userType = UserType.RETURNING_USER)
    else -> UserSession(userType = UserType.NEW_USER)
}
