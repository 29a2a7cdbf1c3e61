/*
 * Renders whatever LoginViewModel2 last emitted. Every tap is handed back to the view model, and
 * the screen redraws from the next state it emits. The only state held locally is whether the help
 * sheet is open. While isProgressVisible is true, both sign-in buttons are disabled and a spinner
 * is drawn over the centre of the content.
 */
package app.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.core.text.LocalizedStrings
import app.login.viewmodel.LoginViewModel2
import app.main.resources.R
import androidx.compose.ui.platform.LocalContext

/**
 * The sign-in home screen, the first screen of the app: the wallet logo and welcome, then the ways
 * to sign in. A new user continues with Google or with email (when the email flag is on); a
 * registered user sees the description the view model chose and continues with Google, which
 * unlocks with biometrics; an instant app offers the full app. The footer opens the sign-in help.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuthHomeContent(viewModel: LoginViewModel2, modifier: Modifier = Modifier) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // changes made while the screen is in the background show when it returns.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Plain remember, not rememberSaveable, so the help sheet closes again after a configuration
    // change such as rotation.
    var showHelp by remember { mutableStateOf(false) }

    // A Box lets the progress spinner overlay the scrolling column instead of taking a place in
    // it.
    Box(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            WalletCardContent(modifier = Modifier.fillMaxWidth())
            Text(
                text = stringResource(R.StringRes.auth_welcome_title),
                style = MaterialTheme.typography.headlineSmall,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(R.StringRes.auth_welcome_subtitle),
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center,
            )
            // The instant-app case wins when both flags are set: showGetFullAppView true and
            // showRegisteredUserView true give the instant-app description. The registered-user
            // text is looked up at runtime by key through LocalizedStrings, not from a string
            // resource.
            val description = when {
                state.showGetFullAppView -> stringResource(R.StringRes.auth_landing_page_description_instant_app)
                state.showRegisteredUserView -> LocalizedStrings.getValueForKey(context, state.descriptionTextKey)
                else -> stringResource(R.StringRes.auth_landing_page_description)
            }
            Text(text = description, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)

            Spacer(Modifier.height(8.dp))
            // The one button serves both paths: shouldContinueWithGoogle picks
            // continueWithGoogleInstantApp, and otherwise continueWithGoogle is called. It is
            // disabled while progress is visible, so a second tap cannot start another sign-in.
            Button(
                onClick = {
                    if (state.shouldContinueWithGoogle) viewModel.continueWithGoogleInstantApp() else viewModel.continueWithGoogle()
                },
                enabled = !state.isProgressVisible,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // With a null contentDescription, accessibility services skip the logo, and
                    // the Text beside it names the action.
                    Image(
                        painter = painterResource(R.DrawableRes.google_auth_logo),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(R.StringRes.auth_continue_with_google_btn))
                }
            }
            // Both conditions must hold: with the email flag on but a registered user shown, the
            // divider and the email button are both hidden.
            if (state.isEmailLoginEnabled && !state.showRegisteredUserView) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Both dividers have weight 1f, so they split the width left over by the label
                    // equally.
                    HorizontalDivider(Modifier.weight(1f))
                    Text(stringResource(R.StringRes.auth_user_Or), modifier = Modifier.padding(horizontal = 8.dp))
                    HorizontalDivider(Modifier.weight(1f))
                }
                OutlinedButton(
                    onClick = { viewModel.continueWithEmail() },
                    enabled = !state.isProgressVisible,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(stringResource(R.StringRes.auth_continue_with_email_btn))
                }
            }
            Spacer(Modifier.height(16.dp))
            // The footer only sets local state; the sheet itself is drawn outside the Box below.
            AuthFooter(onClick = { showHelp = true })
        }

        if (state.isProgressVisible) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    // Dismissing the sheet must reset showHelp, otherwise it would be shown again on the next
    // recomposition.
    if (showHelp) {
        ModalBottomSheet(onDismissRequest = { showHelp = false }) {
            AuthHelpContent(modifier = Modifier.padding(bottom = 24.dp))
        }
    }
}
