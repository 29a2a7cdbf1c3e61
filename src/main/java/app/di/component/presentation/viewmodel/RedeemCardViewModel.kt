package app.di.component.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import api.model.RedeemCode
import app.core.di3.Resource
import app.network.handler.RepositoryResponseHandler
import app.remote.api.RedeemCardApi
import app.session.ui.RiskViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Redeems a card by its code: a blank code is refused here; any other goes to the server, which
 * answers with the GUID of the card it added or with the reason it refused.
 */
class RedeemCardViewModel @Inject constructor(
    private val redeemCardApi: RedeemCardApi,
    private val responseHandler: RepositoryResponseHandler,
) : RiskViewModel() {

    data class RedeemUiState(
        val code: String = "",
        val isLoading: Boolean = false,
        /** The server's error code, or [BLANK_CODE]; null when there is none. */
        val error: String? = null,
        /** The GUID of the card the code added, once it is added. */
        val redeemedCardGuid: String? = null,
    )

    private val _uiState = MutableStateFlow(RedeemUiState())
    val uiState: StateFlow<RedeemUiState> = _uiState.asStateFlow()

    fun onCodeChanged(code: String) {
        _uiState.update { it.copy(code = code, error = null) }
    }

    fun redeem() {
        val state = _uiState.value
        if (state.isLoading) return
        val code = state.code.trim()
        if (code.isEmpty()) {
            _uiState.update { it.copy(error = BLANK_CODE) }
            return
        }
        _uiState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            val result = responseHandler.handleRepositoryResponse({ redeemCardApi.redeemCard(RedeemCode(code)) })
            val guid = (result as? Resource.PagedResult)?.data?.cppCardGuid
            _uiState.update {
                if (!guid.isNullOrEmpty()) {
                    it.copy(isLoading = false, redeemedCardGuid = guid)
                } else {
                    it.copy(isLoading = false, error = (result as? Resource.ErrorResult)?.errorCode ?: UNKNOWN_ERROR)
                }
            }
        }
    }

    companion object {
        const val BLANK_CODE = "BLANK_CODE"
        const val UNKNOWN_ERROR = "UNKNOWN_ERROR"
    }
}
