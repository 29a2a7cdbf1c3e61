/*
 * Copies an offer component's text and colour fields into ComponentProperties and leaves out its
 * visibility.
 */
package app.core.usecase

import app.core.remote.OfferComponent

private fun OfferComponent.toProperties() =
    ComponentProperties(text = text, color = color, backgroundColor = backgroundColor)
