/*
 * Declares what a card mock backend offers: choosing OTP request and validation scenarios and
 * per-endpoint results, replacing the whole mocked state, and card actions keyed by card GUID,
 * with the current state readable as a StateFlow.
 */
package app.config2

import app.card.model.ApiResponse
import app.card.model.UnmaskedCardDetails
import kotlinx.coroutines.flow.StateFlow

interface CardMockController {
    fun setOtpRequestScenario(scenario: OtpRequestScenario)
    fun setOtpValidateScenario(scenario: OtpValidateScenario)
    fun updateEndpointMock(endpoint: Endpoint, result: EndpointResult)
    fun updateMockedState(mockedState: MockedState)
    fun fetchSingleCard(cardGuid: String): ApiResponse?
    fun setCardPin(cardGuid: String, newPin: String)
    fun resetCardPin(cardGuid: String)
    fun archiveCard(cardGuid: String, isArchived: Boolean)
    fun cardDetailsReveal(cardGuid: String, isTap2PayCard: Boolean): UnmaskedCardDetails
    val mockedState: StateFlow<MockedState>
    val mockedCardsEnabled: Boolean
}
