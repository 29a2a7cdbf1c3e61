/*
 * Implements CardMockController so that only updateMockedState has any effect. It replaces the
 * value in a private MutableStateFlow, which mockedState exposes read-only to collectors. Every
 * other call returns at once with null, an object built from two nulls, false or nothing.
 */
package app.config2

import app.card.model.ApiResponse
import app.card.model.UnmaskedCardDetails
import app.shopping.catalog.orders.OrderStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * A no-op implementation of CardMockController.
 * Only the mocked state is kept; all other methods do nothing.
 */
object NoOpCardMockController : CardMockController {
    
    override fun setOtpRequestScenario(scenario: OtpRequestScenario) {
        // No-op
    }

    override fun setOtpValidateScenario(scenario: OtpValidateScenario) {
        // No-op
    }

    override fun updateEndpointMock(endpoint: Endpoint, result: EndpointResult) {
        // No-op
    }

    override fun updateMockedState(mockedState: MockedState) {
        // Swaps in the whole state rather than merging fields; collectors of mockedState get the
        // new value, though StateFlow skips it when it equals the current one.
        _mockedState.update { mockedState }
    }
    
    override fun fetchSingleCard(cardGuid: String): ApiResponse? = null

    override fun setCardPin(cardGuid: String, newPin: String) {
        // No-op
    }

    override fun resetCardPin(cardGuid: String) {
        // No-op
    }

    override fun archiveCard(cardGuid: String, isArchived: Boolean) {
        // No-op
    }
    
    override fun cardDetailsReveal(cardGuid: String, isTap2PayCard: Boolean): UnmaskedCardDetails {
        // Both constructor arguments are null, so no real details ever come back from this object.
        return UnmaskedCardDetails(null, null)
    }

    override val mockedCardsEnabled: Boolean
        get()  = false
    
    /**
     * Starting state: mocked cards off, purchase status ORDER_REJECTED, and an unsuccessful, empty
     * card list.
     */
    private val _mockedState = MutableStateFlow(
        MockedState(
            useMockedCards = false,
            clubPurchaseStatus = OrderStatus.ORDER_REJECTED,
            cardList = CardList(
                success = false,
                data = emptyList()
            )
        )
    )

    override val mockedState: StateFlow<MockedState> = _mockedState.asStateFlow()
}
