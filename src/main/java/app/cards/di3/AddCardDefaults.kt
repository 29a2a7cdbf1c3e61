/*
 * Declares an injectable view model that adds no state or behavior to RiskViewModel.
 */
package app.cards.di3

import app.session.ui.RiskViewModel
import javax.inject.Inject

class AddCardDefaults @Inject constructor():RiskViewModel() {
}
