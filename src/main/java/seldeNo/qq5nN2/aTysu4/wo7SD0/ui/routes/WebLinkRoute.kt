/*
 * UiAction route wrapping one link string; equal links give equal routes.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes

import app.session.ui.UiAction

sealed class WebLinkRoute : UiAction {

    data class LinkPage(val link: String) : WebLinkRoute()

}
