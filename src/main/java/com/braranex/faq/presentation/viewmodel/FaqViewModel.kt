/*
 * Loads the FAQ entries for the list type named in the navigation route and narrows them by a
 * search query to build the screen state. Each query change from updateQuery is combined with the
 * held list to give a new state.
 */
package com.braranex.faq.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.braranex.faq.presentation.navigation.FaqListRoute
import com.braranex.faq.presentation.ui.FaqUiState

import javax.inject.Inject

import app.contactless.payment.TypeListLoader
import app.session.ui.RiskViewModel
import app.text.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class FaqViewModel @Inject constructor(
    private val faqUseCase: TypeListLoader,
    savedStateHandle: SavedStateHandle
) : RiskViewModel() {

    /**
     * Read once from the route arguments, so the list type stays fixed for the life of this view
     * model.
     */
    private val faqType: String = savedStateHandle.toRoute<FaqListRoute>().listType

    /**
     * Holds the current search text; a blank value shows every item.
     */
    private val _query = MutableStateFlow(StringDecoder.getString("qquy"))

    /**
     * The loader runs when this flow is collected, not at construction. WhileSubscribed stops
     * sharing when collectors leave and runs the loader again when collection restarts.
     */
    private val faqList = flow { emit(faqUseCase.invoke(faqType)) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            emptyList()
        )

    /**
     * Subscribers see the loading state only until combine first emits.
     */
    val uiState: StateFlow<FaqUiState> = combine(
        faqList,
        _query
    ) { list, query ->
        FaqUiState(
            items = if (query.isBlank())
                list
            else
                list.filter {
                    // Matches the title or the body without regard to case, so the query "pin"
                    // keeps an item titled "Change PIN".
                    it.title.contains(query, ignoreCase = true)
                            || it.body.contains(query, ignoreCase = true)
                },
            isLoading = false,
            query = query
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        FaqUiState(isLoading = true)
    )

    /**
     * Setting the same text again emits nothing, because StateFlow skips equal values.
     */
    fun updateQuery(query: String) {
        _query.update { query }
    }
}
