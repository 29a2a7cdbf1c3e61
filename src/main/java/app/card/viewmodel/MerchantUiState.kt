/*
 * Immutable merchant list state: a loading flag, four text fields, merchant names and an optional
 * error.
 */
package app.card.viewmodel

import app.session.ui.ErrorData
import app.text.ObfuscatedStrings

/**
 * All four text fields default to the same looked-up string, and a null error means there is no
 * failure to show.
 */
data class MerchantUiState(
    val isLoading: Boolean = false,
    val title: String = ObfuscatedStrings.getString("qadm"),
    val description: String = ObfuscatedStrings.getString("qadm"),
    val tcHeader: String = ObfuscatedStrings.getString("qadm"),
    val tcDetails: String = ObfuscatedStrings.getString("qadm"),
    val merchantNames: List<String> = emptyList(),
    val error: ErrorData? = null
)
