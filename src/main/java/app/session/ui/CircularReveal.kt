package app.session.ui

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver

object CircularReveal {
    const val ANIMATION_TIME = 1500L

    /**
     * Center comes from the view's width/height; radius is the distance from (0,0) to
     * that center, e.g. bounds 0..200 by 0..100 give center (100, 50) and radius about 111.8.
     */
    private fun createRevealAnimator(view: View, duration: Long): Animator {
        val cx = view.width / 2
        val cy = view.height / 2
        val radius = Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()
        val animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0f, radius)
        animator.duration = duration
        return animator
    }

    fun addCircularRevealAnimation(view: View?) {
        view ?: return
        val viewTreeObserver = view.viewTreeObserver
        // Starts the reveal once, right before the view is first drawn
        viewTreeObserver?.addOnPreDrawListener(object: ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Unregistering first keeps later redraws from starting the animation again.
                view.viewTreeObserver.removeOnPreDrawListener(this)
                val animator = createRevealAnimator(view, ANIMATION_TIME)
                animator.start()
                return true
            }
        })
    }
}
