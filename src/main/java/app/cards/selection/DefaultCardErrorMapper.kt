/*
 * Turns an error result into ErrorData, using fallback message and code strings when the result
 * lacks them; any other kind of result maps to null.
 */
package app.cards.selection

import app.core.di3.Resource
import app.card.model.Card as CardResponse
import app.session.ui.ErrorData
import app.text.ObfuscatedStrings

class DefaultCardErrorMapper : CardErrorMapper {
    override fun invoke(result: Resource<out List<CardResponse>>): ErrorData? {
        return if (result is Resource.ErrorResult) {
            ErrorData(
                result.errorMessage ?: ObfuscatedStrings.getString("qaBf"),
                code = result.errorCode ?: ObfuscatedStrings.getString("qaBY")
            )
        } else null
    }
}
