/*
 * Wraps the cards screen in a navigation host with a single destination, the card carousel route,
 * which is also the start destination. The NavController is remembered across recompositions but
 * is never exposed to callers. CardsScreen's add-card action is wired to onBack, so adding a card
 * leaves this host.
 */
package app.wallet.ui.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.cards.di3.MyCardViewModel
import app.wallet.feature.cards.ui.activation.list.CardsScreen
import app.resources4.R

@Composable
fun CardCarouselNavHost(
    viewModel: MyCardViewModel,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
) {
    val navController = rememberNavController()

    NavHost(
        navController = navController,
        startDestination = AppRoutes.CardCarousel.routeName,
        modifier = modifier.fillMaxSize(),
    ) {
        composable(route = AppRoutes.CardCarousel.routeName) {
            // Fills the whole destination with the layer-one background colour behind the cards
            // list.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.ColorRes.layer1BackgroundColor)),
            ) {
                CardsScreen(
                    viewModel = viewModel,
                    onAddCard = onBack,
                )
            }
        }
    }
}
