/*
 * Shows a modal confirmation dialog with a title and one or two buttons side by side.
 * ConfirmDialog builds the dialog frame, lays out the title above the button row, and decides what
 * a dismissal request does. DialogButtons turns each ButtonConfig into a button whose look depends
 * on its style. Two preview functions render the same sample sign-out texts under AppTheme.
 */
package app.ui.topappbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.session.ui.FocusEffect
import app.resources4.R

@Composable
fun ConfirmDialog(
    properties: DialogProperties = DialogProperties(),
    title: String,
    config: ButtonConfig,
    secondaryConfig: ButtonConfig? = null,
    enabled: Boolean = true
) {
    // remember keeps one FocusRequester across recompositions, so FocusEffect gets the same
    // instance each time.
    val focusRequester = remember { FocusRequester() }
    // Dismissing runs the secondary action (or the main one when there is none); disabled dismissal does nothing
    val onDismissRequest = if (enabled) {
        // For example, with only a main config, dismissing runs config.onClick, the same handler
        // its single button uses.
        secondaryConfig?.onClick ?: config.onClick
    } else {
        {}
    }

    FocusEffect(focusRequester = focusRequester)

    // Whether a back press or outside tap reaches onDismissRequest depends on the passed
    // DialogProperties.
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        // background comes before padding, so the margin_xs padding sits inside the rounded
        // coloured area rather than around it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(R.color.layer1BackgroundColor),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_20))
                )
                .padding(dimensionResource(R.dimen.margin_xs)),
            contentAlignment = Alignment.Center
        ) {
            // spacedBy puts a margin_xxs gap between the title and the button row.
            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.margin_xxs)),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = colorResource(id = R.color.titleOneTextColor)
                )

                // Each button gets weight 1f, so two buttons split the row width equally and a
                // single button fills it.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.margin_xxs)),
                    verticalAlignment = Alignment.Top
                ) {
                    // The secondary button is emitted first, so the main button always ends the
                    // row.
                    if (secondaryConfig != null) {
                        DialogButtons(
                            modifier = Modifier.weight(weight = 1f),
                            config = secondaryConfig
                        )
                    }

                    DialogButtons(
                        modifier = Modifier.weight(weight = 1f),
                        config = config
                    )
                }
            }
        }
    }
}

@Composable
private fun DialogButtons(
    modifier: Modifier = Modifier,
    config: ButtonConfig
) {
    // PRIMARY draws an OutlinedButton and SECONDARY a SecondaryButtonContent, both with zero
    // content padding; since this when is a statement, a style without a branch draws no button.
    when (config.style) {
        ButtonStyle2.PRIMARY -> {
            OutlinedButton(
                modifier = modifier,
                text = config.buttonText,
                contentPadding = PaddingValues(dimensionResource(R.dimen.dimen_0)),
                onClick = config.onClick
            )
        }

        ButtonStyle2.SECONDARY -> {
            SecondaryButtonContent(
                modifier = modifier,
                text = config.buttonText,
                contentPadding = PaddingValues(dimensionResource(R.dimen.dimen_0)),
                onClick = config.onClick
            )
        }
    }
}

@Composable
@McwPreview
fun ConfirmDialogPreview() {
    // Both sample callbacks are empty, so tapping a button in the preview does nothing.
    AppTheme {
        ConfirmDialog(
            title = stringResource(R.string.sign_out_confirmation_title),
            config = ButtonConfig(
                style = ButtonStyle2.PRIMARY,
                buttonText = stringResource(R.string.cancel_button),
                onClick = {}
            ),
            secondaryConfig = ButtonConfig(
                style = ButtonStyle2.SECONDARY,
                buttonText = stringResource(R.string.yes_sure),
                onClick = {}
            )
        )
    }
}

@Composable
@McwPreview
fun DialogContentPreview() {
    AppTheme {
        // Receives the same title and two configs as ConfirmDialogPreview.
        DialogContent(
            title = stringResource(R.string.sign_out_confirmation_title),
            config = ButtonConfig(
                style = ButtonStyle2.PRIMARY,
                buttonText = stringResource(R.string.cancel_button),
                onClick = {}
            ),
            secondaryConfig = ButtonConfig(
                style = ButtonStyle2.SECONDARY,
                buttonText = stringResource(R.string.yes_sure),
                onClick = {}
            )
        )
    }
}
