package app.promo.banner

/**
 * The promotion banner of the home screen (the home view model's name for [PromoBannerState]): its
 * id (remembered when the user dismisses it), countries, dates, texts, colours and destination.
 */
typealias PromoBanner = PromoBannerState
