package app.ui.config

/** The web widget's two screens (WidgetScreen's NavHost): the widget itself and its success screen. */
sealed class WidgetRoutes(val routeName: String) {
    /** The web widget in its WebViewContainer, under the balance card. */
    object WidgetContainerMainView : WidgetRoutes("widget_container_main_view")

    /** Shown once the widget reports success; WidgetScreen closes the flow a few seconds later. */
    object WidgetSuccess : WidgetRoutes("widget_success")
}
