/*
 * Lists the review screen's UiAction outputs: four navigation objects with no arguments, plus two
 * data classes that carry a support URL or a gift link.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes

import app.session.ui.UiAction

sealed class ReviewScreenEffect : UiAction {

    object Back : ReviewScreenEffect()
    object Continue : ReviewScreenEffect()
    object Cancel : ReviewScreenEffect()
    object Done : ReviewScreenEffect()
    data class ShowSupport(val supportUrl: String) : ReviewScreenEffect()
    data class ShowGift(val giftLink: String) : ReviewScreenEffect()

}
