package app.legal

/** The privacy policy of each country and language; [value] is the UI text key of its address. */
enum class PrivacyPolicyPath {
    US_EN,
    MX_ES,
    CA_EN,
    CA_FR,
    AU_EN,
    UK_EN;

    val value: String get() = "privacy_policy_" + name.lowercase()
}
