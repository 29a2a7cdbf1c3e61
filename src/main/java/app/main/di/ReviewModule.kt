package app.main.di

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/** Play's in-app review manager, for ReviewManagerFactory2. */
object ReviewModule {
    fun provideReviewManager(context: Context): ReviewManager = ReviewManagerFactory.create(context)
}
