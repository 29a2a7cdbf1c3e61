/*
 * Carries profile screen state: a loading flag, an optional error and the profile view data.
 */
package app.selrorel.flow

import app.session.ui.ErrorData

/**
 * By default it is not loading and has no error.
 */
data class ProfileUiState(
    val isLoading: Boolean = false,
    val errorData: ErrorData? = null,
    val profileViewData: ProfileViewData = ProfileViewData(),
)
