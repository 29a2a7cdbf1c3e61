package app.core.usecase

import com.app.preview.ComponentScreens
import app.core.remote.OfferComponent
import javax.inject.Inject

/**
 * Turns the experiment offers into each screen's component overrides: offers are grouped by the
 * screen their route names, then keyed by component id. Offers for a screen the app does not know,
 * or hidden by the experiment, are dropped; a later offer for the same component wins.
 */
class GetScreenComponentABTestImpl @Inject constructor() : ComponentPropertiesMapper {
    override fun invoke(experiments: List<OfferComponent>): Map<ComponentScreens, Map<String, ComponentProperties>> =
        experiments
            .filter { it.visibility != false }
            .mapNotNull { offer ->
                val screen = ComponentScreens.entries.firstOrNull { it.name.equals(offer.route, ignoreCase = true) }
                screen?.let { it to offer }
            }
            .groupBy({ it.first }, { it.second })
            .mapValues { (_, offers) ->
                offers.associate { offer ->
                    offer.componentId to ComponentProperties(
                        text = offer.text?.takeIf { it.isNotEmpty() },
                        color = offer.color,
                        backgroundColor = offer.backgroundColor,
                    )
                }
            }
}
