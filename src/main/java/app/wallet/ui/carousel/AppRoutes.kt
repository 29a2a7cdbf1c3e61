package app.wallet.ui.carousel

/**
 * The routes of the card screens' navigation hosts. A route is named after its object.
 */
sealed class AppRoutes {
    val routeName: String
        get() = javaClass.simpleName

    object CardCarousel : AppRoutes()

    object CardDetails : AppRoutes()
}
