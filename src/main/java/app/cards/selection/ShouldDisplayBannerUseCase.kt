package app.cards.selection

import app.promo.banner.PromoBanner

/** Whether the promotion banner applies to a user in [userPostal] (the device region) today. */
interface ShouldDisplayBannerUseCase {
    operator fun invoke(promoBanner: PromoBanner, userPostal: String?): Boolean
}
