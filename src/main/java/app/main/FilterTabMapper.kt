package app.main

import android.content.Context
import app.core.text.LocalizedStrings
import app.wallet.feature.main.model.CardFilterOption as CardFilter

/**
 * Builds the filter tabs of the card list: all, active and archived, in that order, with the
 * selected one marked active. Labels are the UI text keyed by each filter's name.
 */
class FilterTabMapper(private val context: Context) {

    fun map(selected: CardFilter): List<FilterState> =
        listOf(CardFilter.ALL, CardFilter.ACTIVE, CardFilter.ARCHIVED).map { filter ->
            FilterState(
                filter = filter,
                label = LocalizedStrings.getValueForKey(context, filter.name),
                isActive = filter == selected,
            )
        }
}
