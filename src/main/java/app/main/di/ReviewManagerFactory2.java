/*
 * Supplies a Play Core ReviewManager obtained from ReviewModule.INSTANCE.provideReviewManager for
 * the resolved Context. The result passes through Preconditions.checkNotNullFromProvides, which
 * throws a NullPointerException on null; ReviewManager is the type ReviewViewModelFactory takes as
 * its first constructor dependency.
 */
package app.main.di;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReviewManagerFactory2 implements Factory<ReviewManager> {
    private final Provider<Context> contextProvider;

    private ReviewManagerFactory2(Provider<Context> contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public static ReviewManagerFactory2 create(Provider<Context> contextProvider2) {
        return new ReviewManagerFactory2(contextProvider2);
    }

    public static ReviewManager provideReviewManager(Context context) {
        return Preconditions.checkNotNullFromProvides(ReviewModule.INSTANCE.provideReviewManager(context));
    }

    @Override
    public ReviewManager get() {
        return provideReviewManager(this.contextProvider.get());
    }
}
