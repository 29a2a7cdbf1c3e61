/*
 * Renders a bottom sheet that collects marketing consent and per-channel notification choices
 * (email, push, SMS) and saves them through CommunicationPreferencesViewModel. SelroRelSheet reads
 * the view model's UI state and passes it into the stateless NotificationToggleList, whose toggle
 * callbacks go straight back to view model methods. A save click is handed to the view model, and
 * the sheet listens on its one-off event stream. A saved event shows a toast and then calls
 * onConfirm, while an error event only shows its message. While the state reports loading, a
 * progress overlay is drawn over the list and the save button is disabled.
 */
package cards.ui.activation

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.session.ui.ModalSheet
import app.ui.topappbar.OutlinedButton
import app.ui.topappbar.SecondaryButton
import com.app.designsystem.checkbox.MarketingConsentCheckbox
import app.ui.theme.typography.AppTypography as TypographyTokens
import app.core.preview.McwPreview
import com.app.resources.R
import app.consent.model.SelroRelUiEvent
import app.marketing.consent.ChannelSettingsList
import app.viewmodel.di.CommunicationPreferencesViewModel
import app.core.text.LocalizedStrings
import app.text.StringDecoder

private val CHANGE_SETTINGS_HEADING = StringDecoder.decode("qqU6v")
private val CONFIRM_LABEL = StringDecoder.decode("qqU61")
private val CONFIRM_PREFS_DEFAULT_HEADING =
    StringDecoder.decode("qqU69")
private val CONFIRM_PREFS_DEFAULT_HEADING_DESC =
    StringDecoder.decode("qqU6n")
private val PREFERENCE_SAVED_MESSAGE = StringDecoder.decode("qqU6p")
private val SAVE_PREFS_LABEL = StringDecoder.decode("qqU6U")
private val SKIP_FOR_NOW_LABEL = StringDecoder.decode("qqU6S")

/**
 * Preview with fixed sample values and no-op callbacks, so the list can be rendered without a view
 * model.
 */
@McwPreview
@Composable
private fun SelroRelPreview() {
    MaterialTheme {
        NotificationToggleList(
            emailEnabled = true,
            pushEnabled = true,
            smsEnabled = false,
            marketingChecked = false,
            onEmailToggled = {},
            onPushToggled = {},
            onSmsToggled = {},
            onMarketingToggled = {},
            onSkipForNow = {},
            onSaveChanges = {},
            onLearnMoreClick = {},
            onMarketingInfoClick = {}
        )
    }
}

/**
 * Stateful wrapper: owns the view model, which is resolved through Hilt by default, and maps its
 * state and events onto the stateless list and the host's callbacks.
 */
@Composable
fun SelroRelSheet(
    modifier: Modifier = Modifier,
    onSkipForNow: () -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onLearnMoreClick: () -> Unit,
    onMarketingInfoClick: () -> Unit,
    viewModel: CommunicationPreferencesViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle only collects while the lifecycle is at least started, so
    // changes arriving in the background are picked up on return.
    val uiState by viewModel.communicationPreferencesUiState.collectAsStateWithLifecycle()
    val selroRel = uiState.selroRel

    // Track sheet viewed
    LaunchedEffect(Unit) {
        viewModel.onSelroRelBottomSheetViewed()
    }

    // Reports the save result and closes the sheet once saved
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the collector starts once when the sheet enters composition and is
        // cancelled when it leaves. Events emitted while no collector is active may therefore not
        // reach this sheet.
        viewModel.uiEvent.collect { event ->
            when (event) {
                is SelroRelUiEvent.SavedEvent -> {
                    // The toast is shown before onConfirm, so the confirmation still appears if
                    // the host removes the sheet in response.
                    Toast.makeText(context, LocalizedStrings.getValueForKey(context, StringDecoder.decode("qqUEI")).toString(), Toast.LENGTH_SHORT).show()
                    onConfirm()
                }
                is SelroRelUiEvent.ErrorEvent -> {
                    // Errors only show the event's message and leave the sheet open, so the user
                    // can retry or skip.
                    Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // Dismissal through the sheet itself goes to onDismiss, which is separate from skip
    // (onSkipForNow) and from a successful save (onConfirm).
    ModalSheet(
        modifier = modifier,
        title = LocalizedStrings.getValueForKey(context, StringDecoder.decode("qqU6R")).toString(),
        titleStyle = cardActivationHeadingLargeStyle(),
        containerColor = colorResource(R.color.bottomModalSheetBackgroundColorNew),
        onDismiss = onDismiss
    ){
        // The Box stacks its children in order, so the loading overlay declared after the list is
        // drawn on top of it.
        Box {
            // Each toggle forwards the new Boolean to the view model, and the checked values come
            // back from uiState.selroRel on the next recomposition. The list never holds its own
            // copy of the selections.
            NotificationToggleList(
                modifier = modifier,
                emailEnabled = selroRel.emailEnabled,
                pushEnabled = selroRel.pushEnabled,
                smsEnabled = selroRel.smsEnabled,
                marketingChecked = selroRel.marketingChecked,
                onEmailToggled = { viewModel.onEmailNotificationToggled(it) },
                onPushToggled = { viewModel.onPushNotificationToggled(it) },
                onSmsToggled = { viewModel.onSmsNotificationToggled(it) },
                onMarketingToggled = { viewModel.onMarketingConsentToggled(it) },
                onSkipForNow = onSkipForNow,
                onSaveChanges = { viewModel.onSaveChangesClicked() },
                onLearnMoreClick = { onLearnMoreClick() },
                onMarketingInfoClick = { onMarketingInfoClick() },
                isLoading = uiState.isLoading
            )

            // Loading Overlay
            if (uiState.isLoading) {
                // matchParentSize sizes the overlay to the Box as measured by the list, so the
                // spinner centres over the whole list area without changing its size.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clickable(enabled = false, onClick = {}),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = colorResource(id = R.color.progressIndicatorColor)
                    )
                }
            }
        }

    }
}

/**
 * Stateless list: every checked value comes in as a parameter and every change goes out through a
 * callback. The caller must therefore feed updated values back for a toggle to show. isLoading
 * defaults to false, so callers such as the preview can leave it out.
 */
@Composable
internal fun NotificationToggleList(
    modifier: Modifier = Modifier,
    emailEnabled : Boolean,
    pushEnabled: Boolean,
    smsEnabled: Boolean,
    marketingChecked : Boolean,
    onEmailToggled: (Boolean) -> Unit,
    onPushToggled: (Boolean) -> Unit,
    onSmsToggled: (Boolean) -> Unit,
    onMarketingToggled: (Boolean) -> Unit,
    onSkipForNow: () -> Unit,
    onSaveChanges: () -> Unit,
    onLearnMoreClick: () -> Unit,
    onMarketingInfoClick: () -> Unit,
    isLoading: Boolean = false

) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val fontScale = configuration.fontScale
    val modalSheetPaddingModifier =
        PaddingValues(
            start = dimensionResource(R.dimen.dimen_24),
            end = dimensionResource(R.dimen.dimen_24),
            top = dimensionResource(R.dimen.dimen_6),
            bottom = dimensionResource(R.dimen.dimen_6)
        )

    // The column scrolls vertically so the content stays reachable when it is taller than the
    // sheet. navigationBarsPadding keeps the buttons above the system navigation bar.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_16)),
        horizontalAlignment = Alignment.Start
    ) {

        // Only the marketing checkbox receives the caller's modifier. Tapping its text goes to
        // onLearnMoreClick and tapping its info control goes to onMarketingInfoClick.
        MarketingConsentCheckbox(
            modifier = modifier,
            false,
            checked = marketingChecked,
            onCheckedChange = onMarketingToggled,
            onTextClick = onLearnMoreClick,
            onInfoClick = onMarketingInfoClick
        )

        Text(
            text = LocalizedStrings.getValueForKey(
                context, StringDecoder.decode("qqU6O")
            ).toString(),
            style = TypographyTokens.commDescriptionTextStyle()
        )

        // The three channel switches are passed through unchanged, one value and one callback per
        // channel.
        ChannelSettingsList(
            emailEnabled = emailEnabled,
            pushEnabled = pushEnabled,
            smsEnabled = smsEnabled,
            onEmailChange = onEmailToggled,
            onPushChange = onPushToggled,
            onSmsChange = onSmsToggled
        )

        // Both buttons take weight 1f, so they split the row width equally after the 12-dimen gap.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_12)),
            verticalAlignment = Alignment.Top
        ) {
            // Unlike save, skip is not disabled while loading, so the user can leave while a save
            // is in progress.
            SecondaryButton(
                modifier = Modifier.weight(1f)
                    .defaultMinSize(minHeight = dimensionResource(R.dimen.dimen_40)),
                text = LocalizedStrings.getValueForKey(context, StringDecoder.decode("qqU6e")).toString(),
                onClick = { onSkipForNow() },
                contentPadding = PaddingValues(all = dimensionResource(id = R.dimen.dimen_0))
            )

            // Disabling this button while isLoading is true stops a second tap from starting
            // another save before the first one has finished.
            OutlinedButton(
                modifier = Modifier.weight(1f),
                text = LocalizedStrings.getValueForKey(context, StringDecoder.decode("qqU6x")).toString(),
                onClick = { onSaveChanges() },
                enabled = !isLoading,
                contentPadding = PaddingValues(all = dimensionResource(id = R.dimen.dimen_0)),
            )
        }

    }
}
