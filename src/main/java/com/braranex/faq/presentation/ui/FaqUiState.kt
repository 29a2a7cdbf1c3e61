/*
 * Holds one immutable snapshot of the FAQ list screen: its items, loading flag, search query,
 * chosen item and error text.
 */
package com.braranex.faq.presentation.ui

import payment.card.model.Snippet
import app.text.StringDecoder

data class FaqUiState(
    val items: List<Snippet> = emptyList(),
    val isLoading: Boolean = false,
    val query: String = StringDecoder.getString("qqT6"),
    val selected: Snippet? = null,
    val error: String = StringDecoder.getString("qqT6")
)
