/*
 * A one-shot effect for the add-card screen that carries whether the bottom sheet should show.
 */
package app.cards.di3

sealed interface AddCardEffect {
    data class BottomSheetEffect(val showBottomSheet :Boolean):AddCardEffect
}
