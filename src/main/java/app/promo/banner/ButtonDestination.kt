package app.promo.banner

/** Where the promotion banner's button leads. */
enum class ButtonDestination {
    SEND_GIFT,
}
