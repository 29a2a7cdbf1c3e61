/*
 * Shows a screen for choosing the app locale from a list of radio options, with a confirm button.
 * LanguageSettings reads the supported locales and the current choice from SettingsViewModel and
 * hands them to LocaleSelectionScreen. That screen keeps the pending choice in local Compose state
 * and reports only its locale string when the button is pressed. The private functions render the
 * screen with fixed sample data for previews.
 */
package com.app.profile.presentation.ui.language

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.communication.R
import app.communication.R as DesignR
import app.consent.model.LocaleOption
import app.core.preview.McwPreview
import app.core.text.PromoConfig
import app.text.ObfuscatedStrings
import app.ui.theme.AppTheme
import app.ui.topappbar.ListItem
import app.ui.topappbar.OutlinedButton
import app.ui.topappbar.BackToolbar as TopAppBar
import app.ui.topappbar.radioList
import app.viewmodel.di.SettingsViewModel

private val previewLocales = listOf(
    LocaleOption(R.DrawableResources.ic_flag_us, ObfuscatedStrings.getString("a1VH"), ObfuscatedStrings.getString("a1VP")),
    LocaleOption(R.DrawableResources.ic_flag_au, ObfuscatedStrings.getString("a1V4"), ObfuscatedStrings.getString("a1Vv")),
    LocaleOption(R.DrawableResources.ic_flag_canada, ObfuscatedStrings.getString("a1V1"), ObfuscatedStrings.getString("a1V9")),
    LocaleOption(R.DrawableResources.ic_flag_uk, ObfuscatedStrings.getString("a1Vn"), ObfuscatedStrings.getString("a1Vp")),
    LocaleOption(R.DrawableResources.ic_flag_mexico, ObfuscatedStrings.getString("a1VU"), ObfuscatedStrings.getString("a1VS")),
    LocaleOption(R.DrawableResources.ic_flag_canada, ObfuscatedStrings.getString("a1V2"), ObfuscatedStrings.getString("a1Vt")),
)

@Composable
fun LanguageSettings(modifier: Modifier = Modifier, onBack: () -> Unit, viewModel: SettingsViewModel) {
    // collectAsStateWithLifecycle keeps the state current only while the lifecycle is active, and
    // each new emission recomposes this function.
    val state by viewModel.profileUiState.collectAsStateWithLifecycle()
    LocaleSelectionScreen(
        modifier, state.supportedLocales, state.currentLocaleOption, onBack
    ) {
        // The locale is updated before onBack runs, so the view model already has the new value
        // when navigation leaves this screen.
        viewModel.updateAppLocale(it)
        onBack()
    }
}

@Composable
fun LocaleSelectionScreen(modifier: Modifier = Modifier, locales: List<LocaleOption>, selected: LocaleOption?, onBack: () -> Unit, onLocaleSelected: (locale: String) -> Unit) {
    // The context is needed because PromoConfig.getValueForKey takes it to look up the title and
    // button text.
    val context = LocalContext.current

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = PromoConfig.getValueForKey(context, ObfuscatedStrings.getString("a1V0")).toString(), onBack = onBack
            )
        }
    ) { innerPadding ->
        // The resulting padding values are not applied to any layout.
        PaddingValues(top = dimensionResource(DesignR.DimenRes.margin_xs))
        // innerPadding keeps the content clear of the top bar, and the whole column scrolls
        // vertically when the list is taller than the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(colorResource(DesignR.ColorRes.layer1BackgroundColor))
                .verticalScroll(rememberScrollState())
        ) {
            // The pending choice starts as the incoming selection and changes only when the user
            // taps a row, not when the screen recomposes.
            var selectedOption by remember { mutableStateOf(selected) }
            // The button is enabled only when the locale strings differ. For example, if the UK
            // entry is preselected, tapping it again gives false, while tapping the first entry
            // gives true. If both values are null, as with an empty list, the result is false.
            val isSelected = selectedOption?.locale != selected?.locale
            Column(modifier = Modifier
                .padding(dimensionResource(DesignR.DimenRes.margin_micro))
                .fillMaxWidth()
                .weight(1f)) {
                Spacer(Modifier.height(dimensionResource(DesignR.DimenRes.dimen_10)))
                // A row is checked when its option equals the pending choice, and tapping a row
                // stores that option as the pending choice.
                radioList(locales.map { option ->
                    ListItem(
                        title = option.label,
                        value = option,
                        checked = option == selectedOption,
                        startIcon = option.flagIcon
                    )
                }, onSelect = { selectedOption = it.value })
            }

            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                OutlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = PromoConfig.getValueForKey(context, ObfuscatedStrings.getString("a1V8")).toString(),
                    enabled = isSelected
                ) {
                    // A null pending choice means the callback is not invoked at all.
                    selectedOption?.locale?.let(onLocaleSelected)
                }
            }
        }
    }
}

@Composable
private fun previewLanguageSelectorUk() {
    // This preview preselects the fourth sample entry. It has no preview annotation and is shown
    // through previewProfileSettings.
    LocaleSelectionScreen(
        locales = previewLocales,
        selected = previewLocales[3],
        onBack = {},
        onLocaleSelected = {}
    )
}

@McwPreview
@Composable
private fun previewLanguageSelectorFirst() {
    // This preview starts on the first entry, so the button starts disabled, and it is rendered
    // without AppTheme.
    LocaleSelectionScreen(
        locales = previewLocales,
        selected = previewLocales.first(),
        onBack = {},
        onLocaleSelected = {}
    )
}

@Composable
private fun previewLanguageSelectorEmpty() {
    // This preview has no rows and no selection, so the button stays disabled.
    LocaleSelectionScreen(
        locales = emptyList(),
        selected = null,
        onBack = {},
        onLocaleSelected = {}
    )
}

@McwPreview
@Composable
private fun previewProfileSettings() {
    // Wraps the UK preview in AppTheme so that it renders with the app's theme values.
    AppTheme {
        previewLanguageSelectorUk()
    }
}
