/*
 * A callable contract that groups offer components into properties, first by screen and then by
 * string key.
 */
package app.core.usecase

import com.app.preview.ComponentScreens as ComponentName2
import app.core.remote.OfferComponent

interface ComponentPropertiesMapper {
    operator fun invoke(experiments: List<OfferComponent>)
    : Map<ComponentName2, Map<String, ComponentProperties>>
}
