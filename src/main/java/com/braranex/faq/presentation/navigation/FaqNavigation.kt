/*
 * Wires the FAQ list, see-all and detail screens into Compose Navigation using typed routes.
 * FaqNavigationHost builds its own NavHost that starts on a list route and carries the list type
 * forward into the detail and see-all routes. It calls the caller's onBackClick only when its own
 * back stack has nothing left to pop. The three NavGraphBuilder extensions register the same
 * destinations in a graph owned by the caller, and hand every navigation decision to the caller's
 * lambdas.
 */
package com.braranex.faq.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.session.ui.NavTransitions
import app.text.ObfuscatedStrings
import com.braranex.faq.presentation.ui.FaqDetailScreen
import com.braranex.faq.presentation.ui.FaqScreen
import com.braranex.faq.presentation.ui.SeeAllFaqScreen

/**
 * The default startDestination is a string looked up by key. It becomes the listType of the first
 * FaqListRoute, so both the list label and the fetchType later passed to detail come from it.
 */
@Composable
fun FaqNavigationHost(
    startDestination: String = ObfuscatedStrings.getString("qqJ9"),
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
) {
    // Forward navigation slides in from the right and out to the left, and popping reverses both
    // directions.
    NavHost(
        navController = navController,
        startDestination = FaqListRoute(listType = startDestination),
        modifier = modifier,
        enterTransition = NavTransitions.enterFromRight,
        exitTransition = NavTransitions.exitToLeft,
        popEnterTransition = NavTransitions.enterFromLeft,
        popExitTransition = NavTransitions.exitToRight,
    ) {
        composable<FaqListRoute> { backStackEntry ->
            val route: FaqListRoute = backStackEntry.toRoute()
            // Back pops this host's stack when an earlier entry exists. On the start destination
            // there is none, so control goes back to the embedding screen through onBackClick and
            // the host is not left empty.
            FaqScreen(
                label = route.listType,
                onBack = {
                    if (navController.previousBackStackEntry != null) navController.popBackStack()
                    else onBackClick()
                },
                onItemClick = { item ->
                    navController.navigate(FaqDetailRoute(faqId = item.id, fetchType = route.listType)) {
                        // If a second tap arrives while a detail entry is already on top,
                        // launchSingleTop reuses that entry instead of stacking an identical one.
                        launchSingleTop = true
                    }
                },
                onHeaderClick = {
                    navController.navigate(SeeAllFaqRoute(listType = route.listType)) {
                        launchSingleTop = true
                    }
                },
            )
        }

        composable<SeeAllFaqRoute> { backStackEntry ->
            backStackEntry.toRoute<SeeAllFaqRoute>()
            // This screen gets no list type, so its detail links use a fixed fetchType key instead
            // of the list type that opened it.
            SeeAllFaqScreen(
                onBackClick = {
                    if (navController.previousBackStackEntry != null) navController.popBackStack()
                    else onBackClick()
                },
                onItemClick = { item ->
                    navController.navigate(FaqDetailRoute(faqId = item.id, fetchType = ObfuscatedStrings.getString("qqJs"))) {
                        launchSingleTop = true
                    }
                },
            )
        }

        composable<FaqDetailRoute> { backStackEntry ->
            val route: FaqDetailRoute = backStackEntry.toRoute()
            FaqDetailScreen(
                faqId = route.faqId,
                fetchType = route.fetchType,
                onBackClick = {
                    if (navController.previousBackStackEntry != null) navController.popBackStack()
                    else onBackClick()
                },
            )
        }
    }
}

/**
 * Registers only the list destination. Unlike the host version, back goes straight to onBackClick
 * with no pop check, and item and header taps report the route's listType to the caller.
 */
fun NavGraphBuilder.faqListScreen(
    onBackClick: () -> Unit,
    onItemClick: (faqId: String, listType: String) -> Unit,
    onSeeAllClick: (listType: String) -> Unit,
) {
    composable<FaqListRoute> { backStackEntry ->
        val route: FaqListRoute = backStackEntry.toRoute()
        FaqScreen(
            label = route.listType,
            onBack = onBackClick,
            onItemClick = { item -> onItemClick(item.id, route.listType) },
            onHeaderClick = { onSeeAllClick(route.listType) },
        )
    }
}

fun NavGraphBuilder.seeAllFaqScreen(
    onBackClick: () -> Unit,
    onItemClick: (faqId: String, fetchType: String) -> Unit,
) {
    // Detail taps report the item id together with a fixed fetchType key, not a list type.
    composable<SeeAllFaqRoute> {
        SeeAllFaqScreen(
            onBackClick = onBackClick,
            onItemClick = { item -> onItemClick(item.id, ObfuscatedStrings.getString("qqJam")) },
        )
    }
}

/**
 * Reads faqId and fetchType back from the typed route, so callers must navigate with a
 * FaqDetailRoute that carries both.
 */
fun NavGraphBuilder.faqDetailScreen(onBackClick: () -> Unit) {
    composable<FaqDetailRoute> { backStackEntry ->
        val route: FaqDetailRoute = backStackEntry.toRoute()
        FaqDetailScreen(
            faqId = route.faqId,
            fetchType = route.fetchType,
            onBackClick = onBackClick,
        )
    }
}
