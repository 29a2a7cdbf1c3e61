package app.wallet2

/**
 * Receives the result of an asynchronous "is this card already in the wallet" check.
 */
interface CardStatusListener {
    fun onCardStatusCheckFailure(error : String)
    fun onCardStatusCheckSuccess(isCardAdded : Boolean)
}
