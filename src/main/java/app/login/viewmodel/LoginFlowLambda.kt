/*
 * Loads the user profile for the given token, applies each emitted result to the login view model,
 * and then picks the next login step. Error and paged results both hide progress, reset the branch
 * flag and mark config as loaded. A paged result also sets the user type and hands over the
 * profile data. The caller must lock the view model's mutex before invoke, since the finally block
 * unlocks it on every path.
 */
package app.login.viewmodel

import app.config3.InstantAppHelper
import app.core.di3.Resource
import app.core.di3.SessionHolder
import app.core.di3.SessionStore
import com.app.feature.profile.toUserStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginFlowLambda(
    private val token: String?,
    private val viewModel: LoginViewModel2,
    private val isFromGoogleLogin: Boolean,
) {

    suspend fun invoke() {
        try {
            // A null token skips loading, so no progress, session or config state changes.
            token?.let {

                viewModel.loginUseCase.loadProfile(token)
                    .collect { res ->
                        when (res) {
                            is Resource.SuccessResult -> {
                                viewModel.updateProgress(true)
                            }

                            is Resource.ErrorResult -> {
                                viewModel.updateProgress(false)
                                SessionHolder.apply { userType = null }
                                SessionStore.apply {
                                    fromBranch = false
                                }
                                // isConfigLoaded turns true after both errors and data, so it
                                // marks that the attempt finished, not that it succeeded.
                                viewModel.isConfigLoaded.value = true
                                viewModel.checkAndLogSslException(res.errorMessage)
                                viewModel.handleErrorCodes(res.errorCode)
                            }

                            is Resource.PagedResult -> {
                                // Only the paged branch switches to Dispatchers.Main, so its state
                                // writes and navigation calls run on the main thread.
                                withContext(Dispatchers.Main) {
                                    viewModel.updateProgress(false)
                                    SessionHolder.apply {
                                        // A null profile or status leaves userType null.
                                        userType =
                                            res.data?.toUserStatus()?.userType?.name
                                    }
                                    viewModel.handleUserData(res.data)
                                    SessionStore.apply {
                                        fromBranch = false
                                    }

                                    viewModel.isConfigLoaded.value = true

                                    // At most one step runs, in this order: validate the token,
                                    // enable two-factor for an instant app, or go home. If none
                                    // applies, nothing more happens.
                                    if (isFromGoogleLogin) {
                                        viewModel.validateAccessToken()
                                    } else if (InstantAppHelper.isInstantApp(viewModel.fragment.requireContext())) {
                                        viewModel.isTwoFactorEnable.value = true
                                    } else if (viewModel.session.isLoggedIn) {
                                        viewModel.proceedToHome()
                                    }
                                }
                            }

                        }
                    }
            }
        } finally {
            // The lock is released also when no token was given or the flow failed.
            viewModel.mutex.unlock()
        }
    }
}
