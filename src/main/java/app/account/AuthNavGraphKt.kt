/*
 * Runs a four-route sign-in flow whose screens all share one LoginViewModel, which is scoped to
 * the surrounding view-model store owner and not to any single route. Screens send user input to
 * the view model as AuthAction values and read its email and uiState flows. The view model answers
 * through navigationEvents, and one long-lived effect turns each event into a navigation call or
 * the onAuthSuccess callback. Lockout and missing-email events rewind the stack to the start route
 * before pushing the lock screen.
 */
package app.account

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.HiltViewModelFactory
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.auth.otp.state.AuthAction
import app.auth.otp.state.AuthEvent
import app.auth.otp.state.LockState
import app.login.viewmodel.LoginViewModel
import app.session.ui.NavTransitions
import app.text.ObfuscatedStrings

/**
 * onCancel runs only when back is pressed on email entry with nothing left to pop, and
 * onAuthSuccess runs only on a Retry event.
 */
@Composable
fun AuthNavHost(modifier: Modifier = Modifier, onCancel: () -> Unit, onAuthSuccess: () -> Unit = {}) {
    // Present email entry, OTP verification, and account lockdown as one route-owned flow.
    val navController = rememberNavController()
    // A view-model store owner is required to scope the shared view model; without one this throws
    // at once, using a message from a string lookup.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException(ObfuscatedStrings.getString("qaYNm"))
    // The cast has no check, so the owner must implement HasDefaultViewModelProviderFactory; its
    // default factory is wrapped so Hilt can build the view model.
    val factory = HiltViewModelFactory(LocalContext.current,
        (viewModelStoreOwner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory)
    // The same owner and a null key give every route one shared instance, so the typed email and
    // uiState survive moves between screens.
    val viewModel: LoginViewModel = androidx.lifecycle.viewmodel.compose.viewModel(modelClass = LoginViewModel::class,
        viewModelStoreOwner = viewModelStoreOwner, key = null, factory = factory,
        extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else CreationExtras.Empty)
    // Lifecycle-aware collection stops updating these values while the host lifecycle is below
    // STARTED.
    val email by viewModel.email.collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, this collector starts once when the host enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(Unit) {
        viewModel.navigationEvents.collect { event ->
            when (event) {
                is AuthEvent.Retry -> {
                    // A Retry event ends the flow through the caller's success callback, with no
                    // navigation.
                    onAuthSuccess()
                }

                is AuthEvent.EmailNotFound -> {
                    // A negative lock time opens the lock screen in its unlocked state.
                    navController.navigate(AccountLock(event.email, -1L)) {
                        // Popping to the start route without removing it clears any code or name
                        // screens, so the lock screen sits directly above email entry.
                        this.popUpTo(EmptyPayload) {
                            this.inclusive = false
                        }
                    }
                }

                is AuthEvent.LockedOut -> {
                    // The real expiry is passed on, so any value of zero or more is shown as
                    // Locked.
                    navController.navigate(
                        AccountLock(
                            email = event.email,
                            lockedUntilMs = event.lockedUntilMs
                        )
                    ) {
                        popUpTo(EmptyPayload) {
                            inclusive = false
                        }
                    }
                }

                AuthEvent.Cancelled -> {
                    // This returns to email entry and keeps it; if email entry is already on top,
                    // nothing is popped.
                    navController.popBackStack(EmptyPayload, inclusive = false)
                }

                is AuthEvent.EmailSubmitted -> {
                    // A plain push, so back from the name form returns to the screen that was
                    // below it.
                    navController.navigate(EmailAddress(event.email))
                }

                is AuthEvent.EmailUnverified -> {
                    navController.navigate(
                        EmailRequest(
                            email = event.email
                        )
                    )
                }

                // Completed causes no navigation here.
                AuthEvent.Completed -> {

                }
            }
        }
    }
    NavHost(
        navController = navController, startDestination = EmptyPayload, //Begin in the email-entry screen
        modifier = modifier.fillMaxSize(),
        enterTransition = NavTransitions.enterFromRight, exitTransition = NavTransitions.exitToLeft,
        popEnterTransition = NavTransitions.enterFromLeft, popExitTransition = NavTransitions.exitToRight,
    ) {
        composable<EmptyPayload> {
            LaunchedEffect(Unit) {
                // This runs each time the destination enters composition again, including after a
                // pop back to it, so Retry is sent on every return.
                viewModel.onAction(AuthAction.Retry)
            }
            val isCheckingEmail = uiState.isLoading
            // A view-model error key takes priority over the local format error. For example, an
            // error with a messageKey shows that key even when emailFormatError is true; with no
            // error and a valid format, the field shows nothing.
            val emailAddressError = uiState.error?.messageKey ?: if (uiState.emailFormatError) {
                ObfuscatedStrings.getString("qaYNH")
            } else {
                null
            }
            EmailEntryScreen(
                email = email,
                onEmailChange = { viewModel.onAction(AuthAction.EmailChanged(it)) },
                onSubmit = {
                    viewModel.onAction(AuthAction.Back)
                },
                onBack = {
                    // Leave the flow when there is nothing left to pop.
                    if (!navController.popBackStack()) {
                        onCancel()
                    }
                },
                isEnabled = true,
                isLoading = isCheckingEmail,
                errorKey = emailAddressError,
                null,
            )
        }
        composable<EmailRequest> {
            // The route is decoded from the back-stack entry, so the email shown is the one passed
            // at navigation time, not the live email flow.
            val route = it.toRoute<EmailRequest>()
            // The system back handler and the on-screen back button both use this, so each sends
            // Dismiss before popping.
            val AccessCode = {
                viewModel.onAction(AuthAction.Dismiss)
                navController.popBackStack()
            }
            // This intercepts system back so that Dismiss is sent as well as the pop.
            BackHandler(
                onBack = { AccessCode() },
            )
            // Any error in the shared state marks the code as wrong, and its messageKey becomes
            // the text shown.
            val otpError = uiState.error
            OtpVerificationScreen(
                email = route.email,
                onCodeChange = { viewModel.onAction(AuthAction.OtpEntered(it)) },
                onResend = { viewModel.onAction(AuthAction.ClearErrors) },
                onChangeEmail = {
                    viewModel.onAction(AuthAction.Dismiss)
                    navController.popBackStack()
                    // this removes the code screen from the back stack
                },
                onBack = {
                    AccessCode()
                },
                isError = otpError != null,
                isLoading = uiState.isLoading,
                attemptsLeft = 0,
                errorMessage = otpError?.messageKey,
                onNavigationBack = null,
                endTimeMillis = uiState.otpExpiryMs,
            )
        }
        composable<EmailAddress> { backStackEntry ->
            val route = backStackEntry.toRoute<EmailAddress>()
            LaunchedEffect(Unit) {
                // Resend is sent once each time this form enters composition.
                viewModel.onAction(AuthAction.Resend)
            }
            val profileError = uiState.error
            // Field changes are sent one at a time, and onSubmit sends both names together;
            // dismiss and back only pop this screen.
            AuthForm(
                tag = route.email,
                loading = uiState.isLoading,
                secondMessageKey = profileError?.messageKey,
                firstError = uiState.firstNameError,
                secondError = uiState.lastNameError,
                onFirstChange = { viewModel.onAction(AuthAction.FirstNameChanged(it)) },
                onSecondChange = { viewModel.onAction(AuthAction.LastNameChanged(it)) },
                onSubmit = { first, last ->
                    viewModel.onAction(AuthAction.NamesChanged(first, last))
                },
                onDismiss = { navController.popBackStack() },
                onBack = { navController.popBackStack() },
                null,
            )
        }
        composable<AccountLock> {
            val route = it.toRoute<AccountLock>()
            // For example, the -1 sent for EmailNotFound gives Unlocked, while a LockedOut expiry
            // gives Locked with that time.
            val lockedOrUnlockedAccount =
                if (route.lockedUntilMs < 0L) LockState.Unlocked else LockState.Locked(
                    route.lockedUntilMs,
                )
            // Both buttons land on email entry, because both lock events cleared the stack above
            // it; onUnlockReady sends Loading.
            lockoutScreen(
                state = lockedOrUnlockedAccount,
                onBack = {
                    navController.popBackStack()
                },
                onSecondaryClick = { navController.popBackStack(EmptyPayload, inclusive = false) },
                onUnlockReady = { viewModel.onAction(AuthAction.Loading) },
                null,
            )
        }
    }
}
