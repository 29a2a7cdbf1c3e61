package app.legal

/** The terms of use of each country and language; [value] is the UI text key of its address. */
enum class TermsOfServicePath {
    US_EN,
    MX_ES,
    CA_EN,
    CA_FR,
    AU_EN,
    UK_EN;

    val value: String get() = "terms_of_service_" + name.lowercase()
}
