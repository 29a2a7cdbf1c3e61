/*
 * Builds the settings navigation graph, which starts at the profile screen. From there, the user
 * can open the language or communication preferences screen, and each of those returns with
 * popBackStack. One SettingsViewModel is created at the host and handed to both the profile and
 * language screens, so they share its state. The caller's onBack is invoked only from the profile
 * screen to leave the graph.
 */
package app.consent.model

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.session.ui.NavTransitions
import com.app.profile.communication.ui.menu.CommunicationPreferencesScreen
import com.app.profile.presentation.ui.language.LanguageSettings
import app.ui.menu.ProfileScreenContent
import app.viewmodel.di.SettingsViewModel

@Composable
fun SettingsNavHost(
    viewModel: SettingsViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    // Every navigate and popBackStack call below goes through this remembered controller.
    val navController = rememberNavController()

    // Forward navigation slides screens in from the right, and back pops reverse the motion.
    NavHost(
        navController = navController,
        startDestination = ProfileRoute,
        enterTransition = NavTransitions.enterFromRight,
        exitTransition = NavTransitions.exitToLeft,
        popEnterTransition = NavTransitions.enterFromLeft,
        popExitTransition = NavTransitions.exitToRight
    ) {
        // Each navigation callback records its event on the view model before pushing the
        // destination.
        composable<ProfileRoute> {
            ProfileScreenContent(
                viewModel = viewModel,
                onNavigateToLanguageSettings = {
                    viewModel.logLanguagePreferencesEvent()
                    navController.navigate(LanguageRoute)
                },
                onNavigateToCommunicationPreferences = {
                    viewModel.logCommunicationPreferencesEvent()
                    navController.navigate(CommunicationPreferencesRoute)
                },
                onBack = { onBack() }
            )
        }

        // Popping returns to the profile screen, the only place this route is opened from.
        composable<LanguageRoute> {
            LanguageSettings(
                onBack = { navController.popBackStack() },
                viewModel = viewModel
            )
        }

        // Unlike the other screens, this destination does not receive the shared view model.
        composable<CommunicationPreferencesRoute> {
            CommunicationPreferencesScreen(onBackClick = { navController.popBackStack() })
        }
    }
}
