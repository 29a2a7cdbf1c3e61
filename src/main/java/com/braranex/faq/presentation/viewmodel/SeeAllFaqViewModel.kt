package com.braranex.faq.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import app.contactless.payment.TypeListLoader
import app.session.ui.RiskViewModel
import app.text.StringDecoder
import com.braranex.faq.presentation.ui.FaqUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * SeeAllFaqViewModel is a [RiskViewModel] that handles the business logic for the "See All FAQ" screen.
 *
 * This view model is responsible for:
 *  - Loading the complete list of frequently asked questions (FAQs) from the use case.
 *  - Managing a search query to allow filtering of FAQs based on the user's input.
 *  - Exposing a [StateFlow] of [FaqUiState] to represent the current UI state, including
 *    the loading state, the current query and the list of filtered FAQs.
 */
class SeeAllFaqViewModel @Inject constructor(
    private val faqUseCase: TypeListLoader,
) : RiskViewModel() {

    /**
     * The starting query is decoded once per instance, and a blank value shows the full list.
     */
    private val _query = MutableStateFlow(StringDecoder.getString("qquo"))
    /**
     * The loader runs only while uiState has subscribers. It runs again when collection restarts
     * after every subscriber has left.
     */
    private val faqList = flow { emit(faqUseCase.invoke(StringDecoder.getString("qquj"))) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * The first combined value sets isLoading to false. The empty list that faqList starts with
     * counts as that first value.
     */
    val uiState =
        combine(faqList, _query)
        { faqs, query ->
            val filtered =
                if (query.isBlank()) {
                    faqs
                } else {
                    // Case-insensitive substring match on title or body, with no trimming. "pin"
                    // matches "Reset PIN", but " pin" needs the leading space.
                    faqs.filter { item ->
                        item.title.contains(query, ignoreCase = true) ||
                            item.body.contains(query, ignoreCase = true)
                    }
                }
            FaqUiState(items = filtered, isLoading = false, query = query)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), FaqUiState(isLoading = true))

    /**
     * Updates the search query used to filter the list of FAQs.
     *
     * @param query The new search query string.
     */
    fun updateQuery(query: String) {
        this._query.update { query }
    }
}
