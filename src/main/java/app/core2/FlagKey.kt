package app.core2

/**
 * The name a [Setting] is stored under in the flag and remote-config services. The three that
 * remote config reads use the names in [RemoteConfigKeys]; the code holds no name for the others,
 * so they are stored under their own names here.
 */
sealed class FlagKey(val key: String) {
    data object ArchiveCardEnabled : FlagKey("ArchiveCardEnabled")
    data object CardActivationEnabled : FlagKey("CardActivationEnabled")
    data object CountryDetection : FlagKey(RemoteConfigKeys.COUNTRY_DETECTION)
    data object LoginEmailEnabled : FlagKey("LoginEmailEnabled")
    data object PromoBannerEnabled : FlagKey("PromoBannerEnabled")
    data object PurchaseFlowEnabled : FlagKey(RemoteConfigKeys.PURCHASE_FLOW)
    data object SendGiftTabEnabled : FlagKey("SendGiftTabEnabled")
    data object TermsOfUseCountry : FlagKey(RemoteConfigKeys.TERMS_OF_USE_COUNTRY)
    data object Tap2PayEnabled : FlagKey("Tap2PayEnabled")
}
