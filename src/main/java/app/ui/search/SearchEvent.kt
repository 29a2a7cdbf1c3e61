/*
 * Closed set of search events: three carry no data, and one carries the query text.
 */
package app.ui.search

import app.session.ui.SessionContract

sealed interface SearchEvent: SessionContract {
    object Dismiss: SearchEvent
    object Refresh: SearchEvent
    object ClearSearch: SearchEvent
    data class Search(val searchQuery:String): SearchEvent
}
