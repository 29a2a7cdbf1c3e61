/*
 * Declares a single callback that hands a card GUID string to its implementer.
 */
package app.di.component

interface CardResponseListener {
    fun onResponseReceive(cardGuid: String)
}
