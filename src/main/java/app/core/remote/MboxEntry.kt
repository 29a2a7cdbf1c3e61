package app.core.remote

import com.app.preview.ComponentScreens

/**
 * The Adobe Target locations (mboxes) the app asks for: one per screen whose components an
 * experiment can change, named after the screen.
 */
enum class MboxEntry(val screen: ComponentScreens) {
    ORDER_HISTORY(ComponentScreens.ORDER_HISTORY),
    CATALOG_LIST(ComponentScreens.CATALOG_LIST),
    ;

    val mboxName: String
        get() = screen.name
}
