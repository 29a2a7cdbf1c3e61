/*
 * Loads account data for the given token and feeds each emitted result into the login view model.
 * A success result shows progress. Error and paged results hide progress and clear the session
 * token, and a paged result also stores the card GUID and emits a card-selected event. The caller
 * must lock cardMutex before invoke, because the finally block unlocks it on every path.
 */
package app.login.viewmodel

import app.auth.otp.state.CardEvent
import app.core.di3.Resource
import app.core.di3.SessionHolder

class CppCardFetchLambda(
    private val token: String?,
    private val viewModel: LoginViewModel2,
) {
    suspend fun invoke() {
        try {
            // A null token skips loading, so progress and session state stay untouched.
            token?.let {
            viewModel.loginUseCase.loadAccount(token)
                .collect { res ->
                    when (res) {
                        is Resource.SuccessResult -> {
                            viewModel.updateProgress(true)
                        }

                        is Resource.ErrorResult -> {
                            viewModel.updateProgress(false)
                            // Errors clear the token in the same way paged results do, so no token
                            // outlives the fetch attempt.
                            SessionHolder.apply {
                                this.token = null
                            }
                            viewModel.checkAndLogSslException(res.errorMessage)
                            viewModel.handleErrorCodes(res.errorCode)
                        }

                        is Resource.PagedResult -> {
                            viewModel.updateProgress(false)
                            SessionHolder.apply {
                                this.token = null
                                // A null GUID is stored and sent in the event unchanged, because
                                // nothing here filters it.
                                this.cppCardGuid = res.data?.cppCardGuid
                            }
                            viewModel.onCardEvent(CardEvent.CardSelected(res.data?.cppCardGuid))
                        }
                    }
                }
                }
        } finally {
            // This flow is guarded by its own lock, separate from the profile one.
            viewModel.cardMutex.unlock()
        }
    }
}
