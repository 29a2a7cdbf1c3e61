package app.cards.selection

import app.promo.banner.PromoBanner
import app.analytics2.AnalyticsHelper
import java.time.LocalDate
import java.time.format.DateTimeParseException

/**
 * A banner is shown in the countries it lists, from its start date through its expiration date
 * (ISO dates). A date that cannot be read is reported and hides the banner.
 */
class ShouldDisplayBannerUseCaseImpl(
    private val analyticsHelper: AnalyticsHelper,
) : ShouldDisplayBannerUseCase {

    override fun invoke(promoBanner: PromoBanner, userPostal: String?): Boolean {
        if (userPostal == null || promoBanner.supportedCountries.none { it.equals(userPostal, ignoreCase = true) }) {
            return false
        }
        return try {
            val today = LocalDate.now()
            !today.isBefore(LocalDate.parse(promoBanner.startDate)) &&
                !today.isAfter(LocalDate.parse(promoBanner.expirationDate))
        } catch (e: DateTimeParseException) {
            analyticsHelper.logException(e)
            false
        }
    }
}
