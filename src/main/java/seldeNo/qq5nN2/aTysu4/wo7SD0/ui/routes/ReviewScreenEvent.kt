/*
 * Lists the review screen's SessionContract inputs: a review success flag, open-support and
 * open-gift requests with their targets, and three signals with no arguments.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes

import app.session.ui.SessionContract

sealed class ReviewScreenEvent : SessionContract {

    data class ReviewResult(val isReviewSuccess: Boolean) : ReviewScreenEvent()
    data class OpenSupport(val supportUrl: String) : ReviewScreenEvent()
    data class OpenGift(val giftLink: String) : ReviewScreenEvent()
    object Retry : ReviewScreenEvent()
    object Closed : ReviewScreenEvent()
    object Dismissed : ReviewScreenEvent()
}
