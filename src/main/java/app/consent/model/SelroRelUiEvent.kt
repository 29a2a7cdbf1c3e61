package app.consent.model

/**
 * One-off events of the communication-preferences screens. Not sealed: each screen handles the
 * events it shows and ignores the rest. The view model's names for leaving and for the legal links
 * (NavigateBack, TermsOfUse, PrivacyPolicy) are the same events as the screen's (Back, OpenTerms,
 * OpenPrivacy).
 */
interface SelroRelUiEvent {
    data object SavedEvent : SelroRelUiEvent

    data class ErrorEvent(val message: String) : SelroRelUiEvent

    data object Back : SelroRelUiEvent

    data object OpenTerms : SelroRelUiEvent

    data object OpenPrivacy : SelroRelUiEvent

    companion object {
        @JvmField
        val NavigateBack: SelroRelUiEvent = Back

        @JvmField
        val TermsOfUse: SelroRelUiEvent = OpenTerms

        @JvmField
        val PrivacyPolicy: SelroRelUiEvent = OpenPrivacy
    }
}
