/*
 * Shows a bottom sheet of date-range choices as radio rows and commits a choice only through an
 * action button. PeriodSheet builds the option list, which has three or four entries depending on
 * hideAll. It keeps a pending selection in local Compose state and labels each row through
 * periodLabel, which maps each DateRangeOption to a localized string. Tapping a row only changes
 * the pending value. The button is enabled only when the pending value differs from selected; when
 * clicked, it reports the value to the caller, dismisses the sheet and emits a ScreenAction.
 */
package app.ui.transactions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.core.text.LocalizedStrings
import app.resources4.R
import app.text.ObfuscatedStrings
import app.ui.action.ScreenAction
import app.ui.search.DateRangeCallbacks
import app.ui.topappbar.OutlinedButton

/** Date range picker — period sheet content. When [hideAll] is true, omit "All". */
@Composable
fun PeriodSheet(
    modifier: Modifier = Modifier,
    selected: DateRangeOption,
    onSelected: (DateRangeOption) -> Unit,
    onSelectTransactionRange: (ScreenAction) -> Unit,
    hideAll: Boolean,
    callbacks: DateRangeCallbacks,
) {
    // The list order sets the on-screen row order, and ALL is added last only when hideAll is
    // false.
    val options = if (hideAll) {
        listOf(DateRangeOption.LAST_30_DAYS, DateRangeOption.LAST_6_MONTHS, DateRangeOption.LAST_12_MONTHS)
    } else {
        listOf(
            DateRangeOption.LAST_30_DAYS,
            DateRangeOption.LAST_6_MONTHS,
            DateRangeOption.LAST_12_MONTHS,
            DateRangeOption.ALL,
        )
    }
    Column(
        modifier = modifier
            .background(colorResource(R.ColorRes.bottomModalSheetBackgroundColor))
            .fillMaxWidth()
            .padding(bottom = dimensionResource(R.DimenRes.margin_xs)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Read here for the action-button label lookup below; periodLabel reads its own context.
        val context = androidx.compose.ui.platform.LocalContext.current
        // Pending selection, applied only when the action button is clicked
        val pendingSelection = remember { mutableStateOf(selected) }
        options.forEach { option ->
            val label = periodLabel(option)
            // The checked state follows the pending value, not selected, so the radio moves on
            // each tap before anything is committed. Because the remember above has no key,
            // pending is seeded from selected on first composition only, and a later change of
            // selected by the caller does not reset it.
            val isSelected = option == pendingSelection.value
            // The whole row is selectable with Role.RadioButton, so tapping the label also updates
            // the pending value, and accessibility services treat the row as one radio option.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = isSelected,
                        onClick = { pendingSelection.value = option },
                        role = Role.RadioButton,
                    )
                    .padding(
                        vertical = dimensionResource(R.DimenRes.dimen_8),
                        horizontal = 0.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Its onClick matches the row's, so tapping the circle itself has the same effect,
                // and its contentDescription repeats the visible label.
                RadioButton(
                    selected = isSelected,
                    onClick = { pendingSelection.value = option },
                    modifier = Modifier.semantics { contentDescription = label },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = colorResource(R.ColorRes.radioButtonSelectedColor),
                        unselectedColor = colorResource(R.ColorRes.radioButtonSelectedColor),
                        disabledSelectedColor = Color.Unspecified,
                        disabledUnselectedColor = Color.Unspecified,
                    ),
                )
                // The explicit fontWeight of 500 overrides whatever weight headerTwoBoldStyle
                // carries.
                Text(
                    modifier = Modifier
                        .padding(start = dimensionResource(R.DimenRes.margin_xxxxs)),
                    text = label,
                    style = headerTwoBoldStyle(),
                    fontWeight = FontWeight(500),
                )
            }
        }
        val actionLabel = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNNju")).toString()
        // Example: with selected LAST_30_DAYS, tapping LAST_6_MONTHS enables the button, and
        // tapping LAST_30_DAYS again disables it. On click the caller is notified first, then the
        // sheet is dismissed, then the ScreenAction is emitted, all with the pending value.
        OutlinedButton(
            text = actionLabel,
            enabled = selected != pendingSelection.value,
            onClick = {
                onSelected(pendingSelection.value)
                callbacks.onDismissSheet()
                if (hideAll) {
                    // With hideAll true the event is TransactionRangeSelected, otherwise
                    // TransactionRangeCleared, and both carry the same pending option.
                    onSelectTransactionRange(ScreenAction.TransactionRangeSelected(pendingSelection.value))
                } else {
                    onSelectTransactionRange(ScreenAction.TransactionRangeCleared(pendingSelection.value))
                }
            },
        )
        // Adds space below the button on top of the column's bottom padding.
        Spacer(Modifier.height(dimensionResource(R.DimenRes.margin_xxs)))
    }
}

@Composable
fun periodLabel(option: DateRangeOption): String {
    val context = androidx.compose.ui.platform.LocalContext.current
    // The when has no else branch and must return a value, so any new DateRangeOption value will
    // not compile here until it gets a label.
    return when (option) {
        DateRangeOption.LAST_30_DAYS -> LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNN3c")).toString()
        DateRangeOption.LAST_6_MONTHS -> LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNNjA")).toString()
        DateRangeOption.LAST_12_MONTHS -> LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNNjw")).toString()
        DateRangeOption.ALL -> LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNNjI")).toString()
    }
}

@Preview
@Composable
fun PeriodSheetPreview() {
    // Passes hideAll false so all four rows show, with LAST_30_DAYS checked and the action button
    // disabled until another row is tapped.
    PeriodSheet(
        selected = DateRangeOption.LAST_30_DAYS,
        onSelected = {},
        onSelectTransactionRange = {},
        hideAll = false,
        callbacks = DateRangeCallbacks.preview,
    )
}
