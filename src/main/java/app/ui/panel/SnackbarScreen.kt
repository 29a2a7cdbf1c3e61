/*
 * Renders a settings page with a top bar, a balance card and one settings row, and turns snackbar
 * messages from the caller into on-screen notices. All state arrives as parameters, and user
 * actions leave only through onEvent and onBackClick. A LaunchedEffect keyed on the snackbar
 * message looks up its text and shows a success or warning notice. When loading, a spinner is
 * drawn after the column so it sits on top of the page.
 */
package app.ui.panel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import app.resources.BalanceCard
import app.ui.topappbar.SpinnerComponents
import app.ui.topappbar.TopAppBar
import app.session.ui.showSuccess
import app.session.ui.showWarning
import app.core.resources.R
import app.core.text.LocalizedStrings
import app.pin.state.SnackBarMessage
import app.pin.state.SnackBarState
import app.pin.event.PinEvent
import app.text.ObfuscatedStrings

/**
 * Uses fixed values and no-op callbacks; SnackBarState.None means the preview shows no notice.
 */
@Preview(showBackground = true, device = "spec:width=411dp,height=891dp")
@Composable
fun SnackbarPreview() {
    SnackbarScreen(
        snackbarTitle = ObfuscatedStrings.getString("axqj"),
        snackbarSubtitle = ObfuscatedStrings.getString("axq3"),
        isSnackbarChecked = true,
        isSnackbarVisible = true,
        isLoading = false,
        snackBar = SnackBarMessage(key = ObfuscatedStrings.getString("axqN"), snackBarState = SnackBarState.None),
        onEvent = {},
        onBackClick = {},
        isCoinBalanceEnabled = true,
    )
}

/**
 * Holds no state of its own, so the caller must pass new values for anything on the page to
 * change.
 */
@Composable
fun SnackbarScreen(
    onBackClick: () -> Unit,
    onEvent: (PinEvent) -> Unit,
    snackbarTitle: String,
    snackbarSubtitle: String,
    isSnackbarChecked: Boolean,
    isSnackbarVisible: Boolean,
    isLoading: Boolean,
    isCoinBalanceEnabled: Boolean,
    snackBar: SnackBarMessage
) {
    // The view anchors showSuccess and showWarning, and the context resolves localized keys.
    val view = LocalView.current
    val context = LocalContext.current

    // Restarts only when the snackBar argument changes, so other recompositions do not show the
    // same notice again.
    LaunchedEffect(snackBar) {
        // The key is looked up even for None, where the text goes unused.
        val message = LocalizedStrings.getValueForKey(context, snackBar.key).toString()
        when (snackBar.snackBarState) {
            SnackBarState.Success -> showSuccess(view, message)
            SnackBarState.Error -> showWarning(view, message)
            SnackBarState.None -> {}
        }
    }

    // Insets padding comes before the background, so the layer colour is drawn only inside the
    // system-bar area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
            .background(colorResource(R.color.layer1BackgroundColor))
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top App Bar
        TopAppBar(
            title = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("axqc")).toString(),
            onBackClick = onBackClick,
            showBackButton = true
        )

        // Refresh is hidden here and both callbacks do nothing.
        BalanceCard(
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_xxs)),
            showRefresh = false,
            onRefresh = {},
            onBalanceClick = {}
        )

        // The row's changes are sent to onEvent, and its click reuses onBackClick; isLoading also
        // sets isButtonNext.
        SettingsItem(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            title = snackbarTitle,
            subtitle = snackbarSubtitle,
            switchCheckedOn = isSnackbarChecked,
            showDot = isSnackbarVisible,
            isButtonNext = isLoading,
            isShowDivider = isCoinBalanceEnabled,
            onChange = onEvent,
            onClick = onBackClick,

            )

    }

    // Overlays
    if (isLoading) SpinnerComponents.Spinner()
}
