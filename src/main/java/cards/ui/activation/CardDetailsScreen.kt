/*
 * Shows the card details content inside a navigation host that has one destination, and forwards
 * FAQ navigation requests from the view model to the caller. A coroutine collects the view model's
 * navigation events and calls onNavigateToFaq for each FAQ event. The same callback is also passed
 * straight to the content.
 */
package cards.ui.activation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import app.cards.di3.MyCardDetailsViewModel
import app.card.ui.state.NavigationEvent
import app.session.ui.NavTransitions
import com.app.resources.R
import ui.carddetails.CardDetailsScreen as CardDetailsContent
import app.wallet.ui.carousel.AppRoutes

@Composable
fun CardDetailsScreen(viewModel: MyCardDetailsViewModel, onNavigateToFaq: () -> Unit) {

    // Remembered so the host keeps the same controller across recompositions.
    val navController = rememberNavController()

    // Keyed on Unit, so collection starts once when the screen enters composition, is not
    // restarted by recomposition, and is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        viewModel.navigationEvents.collect { event ->
            when (event) {
                is NavigationEvent.NavigateToFaq -> {
                    onNavigateToFaq()
                }
            }
        }
    }

    NavHost(
        navController = navController,
        startDestination = AppRoutes.CardDetails.routeName,
        modifier = Modifier.fillMaxWidth(),
        enterTransition = NavTransitions.enterFromRight,           // Вход с правой стороны
        exitTransition = NavTransitions.exitToLeft,               // Уход влево
        popEnterTransition = NavTransitions.enterFromLeft,        // Возврат с левой стороны
        popExitTransition = NavTransitions.exitToRight  ) {
        // This destination's own enter and exit transitions override the host defaults, while pop
        // transitions still come from the host.
        composable(
            AppRoutes.CardDetails.routeName,
            enterTransition = NavTransitions.enterFromStart,
            exitTransition = NavTransitions.exitToEnd,
        ) { _ ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = colorResource(R.color.layer1BackgroundColor)),
                contentAlignment = Alignment.TopStart
            ) {
                CardDetailsContent(viewModel, onNavigateToFaq)
            }
        }
    }
}
