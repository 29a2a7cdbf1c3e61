package app.legal

/**
 * Implemented by the host Activity: refreshes the signed-in user's JWT when it is old, for screens
 * that call the back end with it (the gift-card checkout).
 */
interface TokenRefresher {
    fun refreshJWTToken()
}
