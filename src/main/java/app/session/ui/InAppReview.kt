package app.session.ui

import android.app.Activity

import com.google.android.play.core.review.ReviewManagerFactory

fun requestInAppReview(activity: Activity, onComplete: (Boolean) -> Unit = {}) {
    // create instance of ReviewManager
    val reviewManager = ReviewManagerFactory.create(activity)
    // request ReviewInfo object
    val request = reviewManager.requestReviewFlow()
    // False only when ReviewInfo could not be obtained.
    request.addOnCompleteListener { manager ->
        if (manager.isSuccessful) {
            // obtain ReviewInfo object
            val reviewInfo = manager.result
            // launch review flow
            val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
            // True only means the flow ended; it does not tell whether a review was shown or
            // submitted.
            flow.addOnCompleteListener { _ ->
                // The flow has finished, whatever its outcome.
                onComplete(true)
            }
        } else {
            // The review request failed.
            onComplete(false)
        }
    }
}
