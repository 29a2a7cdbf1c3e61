package app.ui.transactions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import app.session.ui.TextWithCloseIcon
import app.ui.theme.typography.AppTypography as SheetTypography
import app.core.text.LocalizedStrings
import app.ui.search.DateRangeCallbacks
import app.ui.action.ScreenAction
import app.resources4.R
import app.text.ObfuscatedStrings

/**
 * Bottom sheet with a closable heading above three menu actions; each action first closes the
 * sheet through callbacks.onDismissSheet and then runs its own effect, so the sheet never stays
 * open after a choice.
 */
@Composable
fun ExportSheet(
    modifier: Modifier = Modifier,
    onAction: (ScreenAction) -> Unit,
    callbacks: DateRangeCallbacks,
    showScreenEnabled: Boolean = true,
    isAllRange: Boolean = false,
    exportEnabled: Boolean = false,
) {
    // The list order is the display order: range item, show-screen item, export item; the list is
    // rebuilt on each recomposition, so labels and flags follow the current parameters.
    val actions = listOf(
        LabeledAction(
            label = if (isAllRange) {
                // The label key depends on isAllRange, and the same flag switches the click
                // handler below, so label and behaviour always change together.
                LocalizedStrings.getValueForKey(
                    LocalContext.current,
                    ObfuscatedStrings.getString("qNNVR")
                ).toString()
            } else {
                LocalizedStrings.getValueForKey(
                    LocalContext.current,
                    ObfuscatedStrings.getString("qNNVD")
                ).toString()
            },
            onClick = {
                callbacks.onDismissSheet()
                if (isAllRange) {
                    // When the full range is already active, this item only sends Dismiss after
                    // closing the sheet and selects no range.
                    onAction(ScreenAction.Dismiss)
                } else {
                    // Otherwise it picks a fixed preset: with isAllRange false, a tap sends
                    // TransactionRangeSelected(LAST_30_DAYS).
                    onAction(ScreenAction.TransactionRangeSelected(DateRangeOption.LAST_30_DAYS))
                }
            },
            enabled = true
        ),
        LabeledAction(
            label = LocalizedStrings.getValueForKey(
                LocalContext.current,
                ObfuscatedStrings.getString("qNNVw")
            ).toString(),
            onClick = {
                callbacks.onDismissSheet()
                onAction(ScreenAction.ShowScreenToggled(true))
            },
            enabled = showScreenEnabled
        ),
        LabeledAction(
            label = LocalizedStrings.getValueForKey(
                LocalContext.current,
                ObfuscatedStrings.getString("qNNVA")
            ).toString(),
            onClick = {
                callbacks.onDismissSheet()
                callbacks.onExport()
            },
            enabled = exportEnabled
        )
    )
    // The caller's modifier comes first, so the background, full width and padding are added after
    // whatever the caller set.
    Column(
        modifier = modifier
            .background(colorResource(R.color.bottomModalSheetBackgroundColor))
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.margin_xxs),
                vertical = dimensionResource(R.dimen.margin_xs)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The close icon only closes the sheet through the callbacks and sends no ScreenAction,
        // unlike the first menu item when isAllRange is true.
        TextWithCloseIcon(
            title = LocalizedStrings.getValueForKey(
                context = LocalContext.current,
                key = ObfuscatedStrings.getString("qNN6N")
            ).toString(),
            contentDescription = LocalizedStrings.getValueForKey(
                context = LocalContext.current,
                key = ObfuscatedStrings.getString("qNN6j")
            ).toString(),
            onClick = {
                callbacks.onDismissSheet()
            },
            modifier = modifier,
            style = SheetTypography.bottomSheetHeadingTextStyle(),
            spacing = dimensionResource(R.dimen.dimen_8),
            icon = app.resources4.R.drawable.ic_close,
        )
        // Fixed gap between the heading and the first menu item.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_16)))
        // Each action's enabled flag goes to MenuItem as its visible argument, while the label and
        // click handler are passed unchanged.
        actions.forEach { action ->
            MenuItem(
                label = action.label,
                onClick = action.onClick,
                visible = action.enabled
            )
        }
    }
}

@Preview
@Composable
fun ExportSheetPreview() {
    // Relies on the defaults: not the full range, show-screen enabled and export disabled; actions
    // sent to onAction are ignored.
    ExportSheet(
        onAction = {},
        callbacks = DateRangeCallbacks.preview
    )
}
