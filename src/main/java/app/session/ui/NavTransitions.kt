/*
 * Builds slide enter and exit transitions for Navigation Compose destinations, all timed by one
 * tween of ANIMATION_DURATION milliseconds. Each public lambda property has the shape that NavHost
 * and composable transition parameters accept, and calls a private extension that wraps
 * slideIntoContainer or slideOutOfContainer on the receiving scope. Left and Right variants move
 * the same way whatever the layout direction, while Start and End variants follow it and mirror
 * under right-to-left layouts.
 */
package app.session.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object NavTransitions {
    /**
     * Duration in milliseconds shared by every slide; tween keeps its default easing, so changing
     * this value retimes all eight transitions together.
     */
    const val ANIMATION_DURATION = 500

    /**
     * Moves the same way as exitToLeft, so pairing the two keeps the incoming and outgoing screens
     * travelling together.
     */
    val enterFromRight: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition =
        { it.enterFromRightTransition() }

    val enterFromLeft: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition =
        { it.enterFromLeftTransition() }

    val exitToRight: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition =
        { it.exitToRightTransition() }

    val exitToLeft: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition =
        { it.exitToLeftTransition() }

    val enterFromStart: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition =
        { it.enterFromStartTransition() }

    val enterFromEnd: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition =
        { it.enterFromEndTransition() }

    val exitToStart: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition =
        { it.exitToStartTransition() }

    val exitToEnd: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition =
        { it.exitToEndTransition() }

    // Content entering from the right moves towards the left.
    private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterFromRightTransition() =
        slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Left,
            animationSpec = tween(ANIMATION_DURATION)
        )

    // Content entering from the left moves towards the right.
    private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterFromLeftTransition() =
        slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Right,
            animationSpec = tween(ANIMATION_DURATION)
        )

    /**
     * Slides the outgoing content towards the left edge until it leaves the container.
     */
    private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitToLeftTransition() =
        slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Left,
            animationSpec = tween(ANIMATION_DURATION)
        )

    private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitToRightTransition() =
        slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Right,
            animationSpec = tween(ANIMATION_DURATION)
        )

    /**
     * Slides content towards the start edge, which is the left in left-to-right layouts and the
     * right in right-to-left ones.
     */
    private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterFromStartTransition() =
        slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Start,
            animationSpec = tween(ANIMATION_DURATION)
        )

    private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterFromEndTransition() =
        slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.End,
            animationSpec = tween(ANIMATION_DURATION)
        )

    /**
     * Start is resolved against the current layout direction, so the same lambda serves both
     * reading directions.
     */
    private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitToStartTransition() =
        slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Start,
            animationSpec = tween(ANIMATION_DURATION)
        )

    private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitToEndTransition() =
        slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.End,
            animationSpec = tween(ANIMATION_DURATION)
        )
}
