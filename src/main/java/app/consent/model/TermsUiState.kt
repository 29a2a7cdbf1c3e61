/*
 * Immutable screen snapshot whose defaults make TermsUiState() a valid starting state, so any
 * change needs copy().
 */
package app.consent.model

import app.session.ui.ErrorData
import app.text.ObfuscatedStrings

data class TermsUiState(
    val isLoading: Boolean = false,
    val selroRel: CommunicationPrefs = CommunicationPrefs(),
    val error: ErrorData? = null,
    val termsOfUseCountry: String = ObfuscatedStrings.decode("a4C"), // Default fallback
    )
