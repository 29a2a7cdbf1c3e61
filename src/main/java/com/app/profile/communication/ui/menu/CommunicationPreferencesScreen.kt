/*
 * Shows a communication preferences screen: a top bar with a back action and a Save button in its
 * footer, over a scrollable body holding a marketing consent checkbox, with a spinner drawn while
 * loading. Screen state comes from the view model's UI state flow, and each user action calls a
 * view model method. One-off results come back on the view model's uiEvent flow and become toasts,
 * back navigation or opened legal pages. A successful save shows a toast and then calls
 * onBackClick, the same exit the Back event uses. Visible text is fetched by key through
 * LocalizedStrings during composition.
 */
package com.app.profile.communication.ui.menu

import android.widget.Toast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.app.design.R.drawable as DrawableIds
import app.ui.topappbar.HeaderAlignment
import app.ui.topappbar.OutlinedButton
import app.ui.topappbar.Spinner
import com.app.design.components.TopBar
import app.ui.topappbar.TopBarConfig
import app.marketing.consent.MarketingConsentCheckbox
import app.legal.LegalLinks
import app.core.text.LocalizedStrings
import app.core.preview.McwPreview
import app.consent.model.CommunicationPrefs as CommPrefs
import app.consent.model.SelroRelUiEvent
import app.viewmodel.di.CommunicationPreferencesViewModel
import com.app.theme.R.color as ColorRes
import com.app.theme.R.dimen as DimenRes
import com.braranex.faq.presentation.ui.headerTextStyle
import app.text.ObfuscatedStrings

private val BTN_SAVE_CHANGES = ObfuscatedStrings.getString("a16m")
private val CD_BACK_BUTTON = ObfuscatedStrings.getString("a16Q")
private val PREFERENCE_SAVED_MESSAGE = ObfuscatedStrings.getString("a16f")
private val TITLE_COMMUNICATION_PREFERENCES = ObfuscatedStrings.getString("a16Y")

@Composable
fun CommunicationPreferencesScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    viewModel: CommunicationPreferencesViewModel = hiltViewModel(),
) {
    // The context is used for toasts, text lookup, icon colour and opening legal links.
    val context = LocalContext.current
    // The state flow is collected only while the lifecycle is at least STARTED, so uiState holds
    // the latest value while the screen is visible.
    val uiState by viewModel.communicationPreferencesUiState.collectAsStateWithLifecycle()

    // Report the screen view once when the screen enters composition
    LaunchedEffect(Unit) {
        viewModel.onSelroRelScreenViewed()
    }

    // Keyed on Unit, so one collector runs for as long as the screen stays in composition. The
    // block keeps the context and onBackClick from the composition that launched it.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect {
            when (it) {
                is SelroRelUiEvent.SavedEvent -> {
                    // The toast is shown before onBackClick, and because the system displays
                    // toasts, the message stays visible after the screen is left.
                    Toast.makeText(
                        context,
                        LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("a1af")).toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                    onBackClick()
                }
                is SelroRelUiEvent.Back -> {
                    onBackClick()
                }
                is SelroRelUiEvent.ErrorEvent -> {
                    // The event's own message is shown unchanged.
                    Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                }
                is SelroRelUiEvent.OpenTerms -> {
                    // Reading the delegated uiState here returns the state current when the event
                    // arrives, so the latest terms country picks the URL.
                    LegalLinks.openTermsUrl(context, uiState.termsOfUseCountry)
                }
                is SelroRelUiEvent.OpenPrivacy -> {
                    LegalLinks.openPrivacyPolicyUrl(context, uiState.termsOfUseCountry)
                }
            }
        }
    }

    // Remembering the lambda per view model keeps the same onClick instance across recompositions.
    // A new one is made only if another view model is passed.
    val onBackIconClick = remember(viewModel) { { viewModel.navigateBack() } }

    // Arguments by position are the modifier, the localized title, centre alignment and the list
    // of bar actions.
    TopBar(
        modifier,
        LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("a160")).toString(),
        HeaderAlignment.CenterAligned,
        listOf(
            TopBarConfig.AppBarAction(
                icon = DrawableIds.ic_back_arrow,
                contentDescription = ObfuscatedStrings.getString("a16i"),
                onClick = onBackIconClick,
                tint = Color(ContextCompat.getColor(context, ColorRes.iconColor))
            )
        ),
        textStyle = headerTextStyle().copy(fontSize = dimensionResource(DimenRes.textSize_16).value.sp),
        footer = {
            val onSave = remember(viewModel) { { viewModel.onSaveChangesClicked() } }
            OutlinedButton(
                onClick = onSave,
                text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("a16s"))
                    .toString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(DimenRes.dimen_24),
                        bottom = dimensionResource(DimenRes.dimen_40)
                    ),
                enabled = uiState.isLoading == false
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // The preferences object from state feeds the checkbox below.
            val selroRel = uiState.selroRel
            // Each toggle callback is remembered per view model, so the content composable gets
            // stable lambdas.
            val onEmailToggled = remember(viewModel) { { it: Boolean -> viewModel.onEmailNotificationToggled(it) } }
            val onPushToggled = remember(viewModel) { { it: Boolean -> viewModel.onPushNotificationToggled(it) } }
            val onSmsToggled = remember(viewModel) { { it: Boolean -> viewModel.onSmsNotificationToggled(it) } }
            val onMarketingToggled = remember(viewModel) { { it: Boolean -> viewModel.onMarketingConsentToggled(it) } }
            val onTermsClick = remember(viewModel) { { viewModel.openTermsOfUse() } }
            val onPrivacyClick = remember(viewModel) { { viewModel.openPrivacyPolicy() } }
            CommunicationPreferencesContent(
                prefs = selroRel,
                onEmailToggled = onEmailToggled,
                onPushToggled = onPushToggled,
                onSmsToggled = onSmsToggled,
                onMarketingToggled = onMarketingToggled,
                onTermsClick = onTermsClick,
                onPrivacyClick = onPrivacyClick,
            )
            // The spinner is declared after the content in the Box, so it is drawn on top of it.
            if (uiState.isLoading) {
                Spinner()
            }
        }
    }
}

// The email, push and SMS toggle callbacks are accepted but not shown in this layout.
@Composable
fun CommunicationPreferencesContent(
    prefs: CommPrefs,
    onEmailToggled: (Boolean) -> Unit,
    onPushToggled: (Boolean) -> Unit,
    onSmsToggled: (Boolean) -> Unit,
    onMarketingToggled: (Boolean) -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The remembered scroll state keeps the scroll position across recompositions.
    val scrollState = rememberScrollState()
    // Padding is applied after verticalScroll, so the insets sit inside the scrolled area and move
    // with the content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(
                horizontal = dimensionResource(DimenRes.dimen_24),
                vertical = dimensionResource(DimenRes.dimen_24)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Marketing consent checkbox
        MarketingConsentCheckbox(
            checked = prefs.marketingChecked,
            onCheckedChange = onMarketingToggled,
            onTermsClick = onTermsClick,
            onPrivacyClick = onPrivacyClick,
        )
        // Keeps a gap below the checkbox at the end of the scrolling column.
        Spacer(modifier = Modifier.height(dimensionResource(DimenRes.dimen_24)))
    }
}

@McwPreview
@Composable
private fun ScreenPreview() {
    MaterialTheme {
    }
}
