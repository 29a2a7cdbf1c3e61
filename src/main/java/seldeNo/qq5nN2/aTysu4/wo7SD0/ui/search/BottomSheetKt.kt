/*
 * Builds a modal bottom sheet whose title and body texts are all looked up through
 * LocalizedStrings, using keys produced by StringDecoder.decode. ShowBottomSheet remembers a sheet
 * state that opens fully and hands it to ModalSheet along with the title and dismissal properties.
 * It fills the sheet with a centered column: a message, an outlined primary button, a divider, a
 * second message and an external-link button. The caller supplies all behavior through three
 * callbacks, and the only state here is the remembered sheet state.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.SecureFlagPolicy

import app.core.shopping.OutlinedTextButton
import app.resources4.R
import app.core.text.LocalizedStrings
import app.session.ui.ModalSheet
import app.ui.topappbar.ExternalLinkButton
import app.text.StringDecoder

/**
 * Passes no-op callbacks, so the sheet renders but its buttons and dismissal do nothing.
 */
@Composable
private fun BottomSheetPreview() {
    ShowBottomSheet(
        onDismiss = {},
        onPrimaryClick = {},
        onLinkClick = {}
    )
}

/**
 * The opt-in is needed because rememberModalBottomSheetState is experimental in Material3. Each
 * click goes unchanged to onPrimaryClick or onLinkClick, and this function never hides the sheet
 * on either click.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ShowBottomSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onLinkClick: () -> Unit,
    onPrimaryClick: () -> Unit
) {
    val context = LocalContext.current
    // skipPartiallyExpanded = true makes the sheet open straight to full height with no
    // half-expanded stop, and remember keeps this state across recompositions.
    val modalSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // The lookup result is converted with toString because ModalSheet and the texts below take a
    // String. Every text in the sheet uses this same pattern.
    val title = LocalizedStrings
        .getValueForKey(context, StringDecoder.decode("q6JNY")).toString()

    ModalSheet(
        modifier = modifier,
        sheetState = modalSheetState,
        title = title,
        containerColor = colorResource(R.color.layer1BackgroundColor),
        properties = ModalBottomSheetProperties(
            securePolicy = SecureFlagPolicy.SecureOff,
            shouldDismissOnBackPress = true,
            shouldDismissOnClickOutside = true
        ),
        onDismiss = onDismiss
    ) {
        // The column repeats the container color with rounded corners so its background matches
        // the sheet. spacedBy inserts the same gap between every pair of adjacent children,
        // including on both sides of the divider.
        Column(
            modifier = modifier
                .background(
                    color = colorResource(R.color.layer1BackgroundColor),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_10))
                )
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.dimen_40),
                    vertical = dimensionResource(R.dimen.dimen_32)
                ),
            verticalArrangement = Arrangement.spacedBy(
                dimensionResource(R.dimen.dimen_20)
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = LocalizedStrings
                    .getValueForKey(context, StringDecoder.decode("q6JN9")).toString(),
                textAlign = TextAlign.Center,
                style = bodyLargeStyle()
            )

            OutlinedTextButton(
                text = LocalizedStrings
                    .getValueForKey(context, StringDecoder.decode("q6JNn")).toString(),
                onClick = onPrimaryClick,
                contentPadding = dimensionResource(R.dimen.dimen_2),
            )

            HorizontalDivider(
                thickness = dimensionResource(R.dimen.dimen_1),
                color = colorResource(R.color.dividerColor)
            )

            Text(
                text = LocalizedStrings
                    .getValueForKey(
                        context,
                        StringDecoder.decode("q6JNU")
                    ).toString(),
                textAlign = TextAlign.Center,
                style = bodyLargeStyle()
            )

            ExternalLinkButton(
                text = LocalizedStrings
                    .getValueForKey(
                        context,
                        StringDecoder.decode("q6JNS")
                    ).toString(),
                onClick = onLinkClick
            )

            // Adds extra space after the link button, on top of the column's vertical padding and
            // the spacedBy gap before this spacer.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_12)))
        }

    }
}
