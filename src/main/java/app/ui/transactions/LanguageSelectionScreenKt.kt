/*
 * Shows a dispute-form language picker: a top bar with back navigation, a localized description,
 * and then either a radio list of the form's language options with a download button, or a
 * localized message when there are no options. Every visible string and the download URL come from
 * keys in DisputeFormContent, resolved through LocalizedStrings. The chosen row is kept in one
 * remembered int state. Row clicks write to it, and the download button reads it to pick which
 * option's URL goes to onDownload.
 */
package app.ui.transactions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import app.core.text.LocalizedStrings
import app.dispute.form.DisputeFormContent
import app.resources4.R.ColorRes
import app.resources4.R.DimenRes
import app.ui.theme.typography.SubtitleTypography
import app.ui.topappbar.TopAppBar

/**
 * onDownload gets the resolved URL string, not the key. The screen itself performs no download or
 * navigation.
 */
@Composable
fun LanguageSelectionScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    formContent: DisputeFormContent,
    onDownload: (String) -> Unit
) {
    val context = LocalContext.current
    // Keyed on formContent, so new content resets the selection to the first option, or to -1 when
    // the list is empty. With -1 no row matches, so no radio button is shown as selected.
    val selectedIndex = remember(formContent) {
        mutableIntStateOf(if (formContent.languageOptions.isEmpty()) -1 else 0)
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = ColorRes.layer1BackgroundColor))
    ) {
        TopAppBar(
            onBackClick = onBack,
            title = LocalizedStrings.getValueForKey(context, formContent.titleKey).toString()
        )

        Column(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = DimenRes.dimen_16),
                    vertical = dimensionResource(id = DimenRes.margin_xs)
                )
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = LocalizedStrings.getValueForKey(context, formContent.descriptionKey).toString(),
                style = SubtitleTypography.description2TextStyle(),
                modifier = Modifier.padding(horizontal = dimensionResource(id = DimenRes.dimen_16))
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = DimenRes.dimen_16)))

            if (formContent.languageOptions.isNotEmpty()) {
                // selectableGroup marks the rows as one set of mutually exclusive choices for
                // accessibility services.
                Column(
                    modifier = Modifier
                        .selectableGroup()
                        .padding(horizontal = dimensionResource(id = DimenRes.dimen_16))
                ) {
                    // The list index doubles as the selection value. With three options, tapping
                    // the second row stores 1, and only that row and its radio button render as
                    // selected.
                    formContent.languageOptions.forEachIndexed { index, option ->
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .selectable(
                                    selected = (selectedIndex.intValue == index),
                                    role = Role.RadioButton,
                                    onClick = { selectedIndex.intValue = index }
                                )
                                .padding(vertical = dimensionResource(id = DimenRes.dimen_8)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // onClick is null so the radio button takes no clicks of its own. The
                            // whole Row above handles taps through selectable, which keeps the
                            // touch target and the semantics on a single node.
                            RadioButton(
                                selected = (selectedIndex.intValue == index),
                                onClick = null
                            )
                            Text(
                                text = LocalizedStrings.getValueForKey(context, option.labelKey).toString(),
                                style = titleOneStyle(),
                                modifier = Modifier.padding(start = dimensionResource(id = DimenRes.dimen_8))
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(dimensionResource(id = DimenRes.dimen_16)))

                // The click handler reads the selection at tap time, not during composition, so it
                // always uses the latest choice.
                OutlinedButton(
                    text = LocalizedStrings.getValueForKey(context, formContent.downloadButtonLabelKey).toString(),
                    onClick = {
                        val selectedPosition = selectedIndex.intValue
                        val options = formContent.languageOptions
                        if (selectedPosition in options.indices) {
                            // The index is checked against the current options first, so an
                            // out-of-range value such as -1 does nothing instead of throwing. For
                            // index 1, options[1].downloadUrlKey is resolved to the string passed
                            // to onDownload.
                            val downloadUrl = LocalizedStrings.getValueForKey(context, options[selectedPosition].downloadUrlKey).toString()
                            onDownload(downloadUrl)
                        }
                    }
                )
            } else {
                // Shown in place of both the list and the download button, so the user has no way
                // to start a download when the content has no options.
                Text(
                    text = LocalizedStrings.getValueForKey(context, formContent.noFormsMessageKey).toString(),
                    style = transactionDescriptionStyle(),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = dimensionResource(id = DimenRes.dimen_16))
                )
            }
        }
    }
}

/**
 * The preview uses a default DisputeFormContent, so what appears depends on that type's default
 * options and keys.
 */
@Preview(showBackground = true)
@Composable
private fun LanguageSelectionPreview() {
    LanguageSelectionScreen(
        onBack = {},
        formContent = DisputeFormContent(),
        onDownload = {}
    )
}
