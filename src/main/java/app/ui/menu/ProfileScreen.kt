/*
 * Builds the profile menu screen in Jetpack Compose. ProfileScreenContent collects the settings
 * view model's profile state and its one-off event flows, then hands the profile fields and
 * view-model actions to the stateless ProfileContent. ProfileContent lays out a fixed top bar
 * above a scrolling column holding a header, the settings menu, a logout item and an email line. A
 * local flag swaps the whole screen for the FAQ navigation host when the view model signals FAQ
 * navigation, and back from that host swaps it back. Two previews render ProfileContent with fixed
 * text and no-op callbacks.
 */
package app.ui.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.legal.LegalLinks
import com.app.resources.R
import app.text.ObfuscatedStrings
import app.ui.state.ScreenState
import app.ui.theme.AppTheme
import app.ui.topappbar.TopAppBar
import app.viewmodel.di.SettingsViewModel
import com.braranex.faq.presentation.navigation.FaqNavigationHost

/**
 * Renders the layout with placeholder text and empty image and email id strings, so no view model
 * is needed.
 */
@McwPreview
@Composable
private fun PreviewProfileDefault() {
    AppTheme {
        ProfileContent(
            name = "Preview User",
            email = "Short text",
            profileImage = "",
            emailId =  "",
            onBack = {},
            onEditClick = {},
            onFaqClick = {},
            onOrderHistoryClick = {},
            onTermsClick = {}, onPrivacyClick = {},
            onLogoutClick = {},
            onSupportClick = {},)

    }
}

/**
 * Stateless layout: each click is forwarded to a lambda from the caller, so all behaviour lives in
 * whoever supplies them. The modifier parameter is applied only to the outer column; the inner
 * sections get their own fixed padding.
 */
@Composable
internal fun ProfileContent(
    name: String,
    email: String,
    profileImage: String,
    emailId: String,
    onBack: () -> Unit,
    onEditClick: () -> Unit,
    onFaqClick: () -> Unit,
    onOrderHistoryClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onSupportClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLanguageClick: () -> Unit = {},
    onSelroRelClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // The title is looked up through LocalizedStrings with a decoded key each time this composable
    // runs, using the current Android context.
    val topAppBarTitle: String = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("a1qk")).toString()

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.layer1BackgroundColor))
    ) {
        TopAppBar(title = topAppBarTitle, onBackClick = onBack)
        // Only the area below the top bar scrolls, so the bar stays in place while the menu
        // content moves.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            MenuSectionHeader(name, email, profileImage, modifier = Modifier.padding(horizontal = dimensionResource(
                R.dimen.margin_xxs
            ), vertical = dimensionResource(R.dimen.margin_xxs)))
            // The settings menu's parameter names differ from this screen's: help maps to FAQ,
            // receipt to order history, file to terms and statement to privacy.
            SettingsMenu(
                onLanguageClick = onLanguageClick,
                onHelpClick = onFaqClick,
                onReceiptClick = onOrderHistoryClick,
                onFileClick = onTermsClick,
                onStatementClick = onPrivacyClick,
                onSelroRelClick = onSelroRelClick,
            )
            MenuItem(onClick = onLogoutClick)
            // Fixed gap separating the logout item from the email line at the bottom.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_30)))
            EmailIdText (emailId,modifier=Modifier.padding(horizontal = dimensionResource(R.dimen.margin_xxs), vertical = dimensionResource(R.dimen.margin_xxs)) )
        }
    }
}

/**
 * Second preview puts the short placeholder in the name and a full address in the email line.
 */
@McwPreview
@Composable
private fun PreviewProfileAlternate() {
    AppTheme {
        ProfileContent(
            name = "Short text",
            email = "user@mail.example",
            profileImage = "",
            emailId ="",
            onBack = {},
            onEditClick = {},
            onFaqClick = {},
            onOrderHistoryClick = {},
            onTermsClick = {}, onPrivacyClick = {},
            onLogoutClick = {},
            onSupportClick = {},)

    }
}

@Composable
fun ProfileScreenContent(
    viewModel: SettingsViewModel,
    onNavigateToLanguageSettings: () -> Unit,
    onNavigateToCommunicationPreferences: () -> Unit,
    onBack: () -> Unit,
    onEditClick: () -> Unit = {},
    onSupportClick: () -> Unit = {},
) {
    val profileUiState by
        viewModel.profileUiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Held with remember, so it returns to false whenever this composable leaves and re-enters the
    // composition.
    var showFaqNavigation by remember { mutableStateOf(false) }
    // Keyed on Unit, so each collector starts once on entering the composition and runs until it
    // leaves, even while the FAQ host is shown.
    LaunchedEffect(Unit) {
        viewModel.navigateToFaq.collect {
            showFaqNavigation = true
        }
    }

    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                // Active opens the terms page and Idle the privacy page, both using the country in
                // profileUiState when the event arrives.
                ScreenState.Active -> {
                    LegalLinks.openTermsUrl(
                        context = context,
                        country = profileUiState.termsOfUseCountry
                    )
                }

                ScreenState.Idle -> {
                    LegalLinks.openPrivacyPolicyUrl(
                        context = context,
                        country = profileUiState.termsOfUseCountry
                    )
                }
            }

        }
    }

    // Only one of the two branches is composed at a time, so the profile layout is removed while
    // the FAQ host is shown.
    when (showFaqNavigation) {
        true -> {
            FaqNavigationHost(
                startDestination = ObfuscatedStrings.decode("a1qI"),
                onBackClick = {
                    showFaqNavigation = false
                }
            )
        }

        false -> {
            ProfileContent(
                name = profileUiState.name,
                email = profileUiState.email,
                profileImage = profileUiState.profileImage,
                emailId = ObfuscatedStrings.decode("a1qA"),
                onBack = onBack,
                onEditClick = onEditClick,
                onFaqClick = viewModel::openFaq,
                onOrderHistoryClick = viewModel::openOrderHistory,
                onTermsClick = viewModel::openTermsOfUse,
                onPrivacyClick = viewModel::openPrivacyPolicy,
                onLogoutClick = viewModel::logoutUser,
                onSupportClick = onSupportClick,
                onLanguageClick = onNavigateToLanguageSettings,
                onSelroRelClick = onNavigateToCommunicationPreferences,
            )
        }
    }


}
