/*
 * Shows a modal bottom sheet for a transactions screen with three menu actions under a localized
 * title. ExportSheet wraps ModalSheet, calls buildActions inside the sheet content and emits one
 * MenuItem per returned LabeledAction, in list order. Each action's click first calls
 * callbacks.onDismissSheet and then either sends a ScreenAction through onAction or calls
 * callbacks.onExport. The hasDateRange flag changes both the first action's label key and what
 * that action sends.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.transactions

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource

import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.resources4.R
import app.session.ui.ModalSheet
import app.text.ObfuscatedStrings
import app.ui.action.ScreenAction
import app.ui.search.DateRangeCallbacks
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography as SheetTypography

/**
 * Must run inside composition because it reads LocalContext, so the labels are looked up again on
 * each recomposition of the sheet content.
 */
@Composable
private fun buildActions(
    hasDateRange: Boolean,
    canShowScreen: Boolean,
    canExport: Boolean,
    onAction: (ScreenAction) -> Unit,
    callbacks: DateRangeCallbacks,
): List<LabeledAction> {
    val context = LocalContext.current
    // The first label's lookup key depends on hasDateRange, so the text always matches what the
    // click will do.
    val setCustomRangeLabel =
        if (hasDateRange) {
            LocalizedStrings.getValueForKey(
                context,
                ObfuscatedStrings.getString("qNN3v"),
            ).toString()
        } else {
            LocalizedStrings.getValueForKey(
                context,
                ObfuscatedStrings.getString("qNN31"),
            ).toString()
        }
    val showScreenLabel =
        LocalizedStrings.getValueForKey(
            context,
            ObfuscatedStrings.getString("qNN3n"),
        ).toString()
    val exportLabel =
        LocalizedStrings.getValueForKey(
            context,
            ObfuscatedStrings.getString("qNN3p"),
        ).toString()

    // The list order is the order the items appear in; the first item is always enabled, while the
    // other two follow canShowScreen and canExport.
    return listOf(
        LabeledAction(
            label = setCustomRangeLabel,
            onClick = {
                callbacks.onDismissSheet()
                if (hasDateRange) {
                    // With hasDateRange = true the click sends Dismiss; with false it sends
                    // TransactionRangeSelected(LAST_30_DAYS).
                    onAction(ScreenAction.Dismiss)
                } else {
                    onAction(
                        ScreenAction.TransactionRangeSelected(
                            DateRangeOption.LAST_30_DAYS
                        )
                    )
                }
            },
            enabled = true,
        ),
        LabeledAction(
            label = showScreenLabel,
            onClick = {
                callbacks.onDismissSheet()
                onAction(ScreenAction.ShowScreenToggled(true))
            },
            enabled = canShowScreen,
        ),
        LabeledAction(
            label = exportLabel,
            onClick = {
                callbacks.onDismissSheet()
                callbacks.onExport()
            },
            enabled = canExport,
        ),
    )
}

/**
 * Takes a caller-held SheetState, so the caller controls showing and hiding; dismissing the sheet,
 * like every action click, goes through callbacks.onDismissSheet.
 */
@Composable
fun ExportSheet(
    modifier: Modifier = Modifier,
    state: SheetState,
    hasDateRange: Boolean,
    canShowScreen: Boolean,
    canExport: Boolean,
    onAction: (ScreenAction) -> Unit,
    callbacks: DateRangeCallbacks,
) {
    val context = LocalContext.current
    val title =
        LocalizedStrings.getValueForKey(
            context,
            ObfuscatedStrings.getString("qNN3m"),
        ).toString()

    // A bottom margin of margin_xs is added on top of any caller modifier.
    ModalSheet(
        modifier =
            modifier.padding(
                bottom =
                    dimensionResource(
                        R.DimenRes.margin_xs
                    )
            ),
        title = title,
        titleStyle = SheetTypography.bottomSheetHeadingTextStyle(),
        onDismiss = { callbacks.onDismissSheet() },
        sheetState = state,
    ) {
        val actions =
            buildActions(
                hasDateRange = hasDateRange,
                canShowScreen = canShowScreen,
                canExport = canExport,
                onAction = onAction,
                callbacks = callbacks,
            )
        // Each action's enabled flag is passed to MenuItem as its visible argument.
        actions.forEach { action ->
            MenuItem(
                label = action.label,
                onClick = action.onClick,
                visible = action.enabled,
            )
        }
    }
}

/**
 * Uses hasDateRange = false, so the first item shows the no-range label, and the lambdas are empty
 * or DateRangeCallbacks.preview.
 */
@McwPreview
@Composable
private fun exportSheetPreview() {
    AppTheme {
        ExportSheet(
            modifier = Modifier,
            state = rememberModalBottomSheetState(),
            hasDateRange = false,
            canShowScreen = true,
            canExport = true,
            onAction = {},
            callbacks = DateRangeCallbacks.preview,
        )
    }
}
