package app.ui.config

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.core.text.LocalizedStrings
import app.session.ui.showSuccess

/**
 * WidgetScreen - Host de navegación raíz para configuración de widget
 *
 * Gestiona el flujo de navegación:
 * 1. Pantalla de configuración (WidgetContainerMainView)
 * 2. Pantalla de éxito (WidgetSuccess) → muestra el mensaje y ejecuta onSuccess tras 3 segundos
 *
 * @param widgetUIState Estado del widget, incluye la clave del mensaje de éxito
 * @param onSuccess Callback ejecutado después de éxito
 * @param onValueChange Callback para cambios en la configuración
 * @param onBack Callback para volver atrás
 * @param title Título de la pantalla de configuración
 */
@Composable
fun WidgetScreen(
    widgetUIState: SuccessMessageConfig,
    onSuccess: () -> Unit,
    onValueChange: (String) -> Unit,
    onBack: () -> Unit,
    title: String
) {
    // Remembered so the back stack survives recomposition of WidgetScreen.
    val navController = rememberNavController()

    // Forward navigation slides in from the right; popping plays the mirror transitions.
    NavHost(
        navController = navController,
        startDestination = WidgetRoutes.WidgetContainerMainView.routeName,
        modifier = Modifier.fillMaxSize(),
        enterTransition = app.session.ui.NavTransitions.enterFromRight,
        exitTransition = app.session.ui.NavTransitions.exitToLeft,
        popEnterTransition = app.session.ui.NavTransitions.enterFromLeft,
        popExitTransition = app.session.ui.NavTransitions.exitToRight
    ) {
        // Pantalla 1: Widget Configuration
        composable(WidgetRoutes.WidgetContainerMainView.routeName) {
            showConfigContent(
                config = widgetUIState,
                controller = navController,
                onMessage =  onValueChange,
                onNav =  onBack,
                title = title
            )
        }

        // Pantalla 2: Success
        composable(WidgetRoutes.WidgetSuccess.routeName) {
            // Captured once here because the view supplies both the snackbar host and the context
            // for the string lookup.
            val view = LocalView.current
            val handler = remember { Handler(Looper.getMainLooper()) }

            // Ejecuta onSuccess tras 3 segundos
            DisposableEffect(Unit) {
                val callback = Runnable { onSuccess() }
                handler.postDelayed(callback, 3000)
                onDispose { handler.removeCallbacks(callback) }
            }

            // Keyed on Unit, so the snackbar is shown once each time this destination enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
                showSuccess(view, LocalizedStrings.getValueForKey(view.context, widgetUIState.successMessageDescKey).toString())
            }
        }
    }
}

// ========================================================================
// Helpers de navegación
// ========================================================================

/**
 * Navega a pantalla de éxito en el hilo principal
 */
fun navigateToSuccess(navController: NavHostController) {
    // Posting to the main looper lets callers on any thread navigate, since NavController must be
    // used on the main thread; the navigation runs on a later loop pass even when the caller is
    // already on main.
    Handler(Looper.getMainLooper()).post {
        navController.navigate(WidgetRoutes.WidgetSuccess.routeName)
    }
}
