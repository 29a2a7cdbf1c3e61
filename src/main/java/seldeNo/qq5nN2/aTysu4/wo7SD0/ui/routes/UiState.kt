/*
 * Closed set of screen states, each also a SessionContract, so a when over them can be exhaustive.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes

import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ProductOffer
import app.session.ui.SessionContract

sealed interface UiState : SessionContract {
    /**
     * Carries no data, so one shared instance serves.
     */
    object EmptyState : UiState
    data class SearchState(val searchQuery: String) : UiState

    data class MessageState(val message: String) : UiState

    data class CardState(val card: ProductOffer) : UiState
}
