/*
 * Shows a modal bottom sheet with an issuer's customer support details: a centered description, an
 * optional call button that starts an activity with an intent built from the phone number, and a
 * two-line address below a divider. ContactSupportSheet does not own its visibility. It reports
 * dismissal to the caller as a ScreenAction, and the caller decides whether to keep composing it.
 * Headings and labels are fetched by key through PromoConfig at composition time, while the
 * support content comes from the nullable IssuerDisclosure passed in.
 */
package app.ui.transactions

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.core.text.PromoConfig
import app.resources4.R
import app.session.ui.ModalSheet
import app.text.ObfuscatedStrings
import app.ui.action.ScreenAction
import app.ui.theme.typography.AppTypography as SheetTypography
import payment.card.model.IssuerDisclosure

@JvmField
val TOLL_FREE = ObfuscatedStrings.getString("qNNq7")

@JvmField
val CALL_US = ObfuscatedStrings.getString("qNNqM")

@JvmField
val WRITE_TO_US = ObfuscatedStrings.getString("qNNqK")

/**
 * Renders the sheet with a null contact inside a default MaterialTheme, so only the key-based
 * labels, the divider and empty text lines appear, and the phone section is skipped.
 */
@Composable
fun ContactSupportPreview() {
    MaterialTheme {
        ContactSupportSheet(onAction = {}, contact = null)
    }
}

/**
 * Calls onAction only on dismissal, so whether the sheet is shown stays with the caller. The phone
 * button's click is handled here by starting an activity directly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactSupportSheet(
    modifier: Modifier = Modifier,
    onAction: (ScreenAction) -> Unit,
    contact: IssuerDisclosure?
) {
    val context = LocalContext.current
    // With skipPartiallyExpanded set, the sheet opens straight to its full height and has no
    // half-open resting state.
    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val scrollState = rememberScrollState()

    // When ModalSheet calls onDismiss, this only reports BottomSheetToggled(false); the sheet goes
    // away only if the caller reacts to that action.
    ModalSheet(
        modifier = modifier,
        scrollable = false, // shopsupport: the sheet's own column scrolls; a second scroll around it threw
        title = PromoConfig.getValueForKey(context, ObfuscatedStrings.getString("qNNqb")).toString(),
        titleStyle = SheetTypography.bottomSheetHeadingTextStyle(),
        sheetState = modalBottomSheetState,
        containerColor = colorResource(id = R.ColorRes.bottomModalSheetBackgroundColor),
        onDismiss = {
            onAction(ScreenAction.BottomSheetToggled(false))
        },
    ) {
        // verticalScroll comes before padding, so the padding sits inside the scrolled content and
        // moves with it instead of staying fixed around the viewport.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(dimensionResource(id = R.DimenRes.dimen_16)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When contact is null, the content renders as an empty line; the same applies to
            // both address lines.
            Text(
                text = contact?.customerSupportContent.orEmpty(),
                textAlign = TextAlign.Center,
                style = SheetTypography.description2TextStyle()
            )
            // The phone button and its hint are shown only when a support phone number is present
            if (contact?.customerSupportPhone?.isNotEmpty() == true) {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.DimenRes.dimen_16)))
                // The Int overload of RoundedCornerShape is a percentage of the shorter side, so a
                // button 48 dp tall gets corners with a 9.6 dp radius.
                val shape = RoundedCornerShape(20)
                // The button spans 80% of the column's inner width, for example 240 dp when the
                // padded column is 300 dp wide.
                val buttonModifier = Modifier.fillMaxWidth(fraction = 0.8f)
                val border = BorderStroke(
                    width = dimensionResource(R.DimenRes.dimen_1),
                    color = colorResource(R.ColorRes.hideShowLabelColor),
                )
                val colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = colorResource(id = R.ColorRes.hideShowLabelColor)
                )
                // Inside onClick, contact is smart-cast to non-null because the enclosing check
                // passes only for a non-null contact with a non-empty phone. The number is
                // appended to a looked-up URI prefix and sent with a looked-up intent action.
                OutlinedButton(
                    onClick = {
                        val uri = Uri.parse(
                            "${ObfuscatedStrings.getString("qNNVl")}${contact.customerSupportPhone}"
                        )
                        val intent = Intent(ObfuscatedStrings.getString("qNNVE"), uri)
                        context.startActivity(intent)
                    },
                    modifier = buttonModifier,
                    shape = shape,
                    colors = colors,
                    border = border,
                ) {
                    // The image's content description and the button text use the same key, so
                    // both carry the same label.
                    Image(
                        painter = painterResource(id = app.resources4.R.DrawableIds.ic_phone),
                        contentDescription = PromoConfig.getValueForKey(
                            context,
                            ObfuscatedStrings.getString("qNNVQ")
                        ).toString()
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.DimenRes.dimen_8)))
                    Text(
                        text = PromoConfig.getValueForKey(
                            context,
                            ObfuscatedStrings.getString("qNNVQ")
                        ).toString(),
                        style = SheetTypography.linkButtonTextStyle(),
                    )
                }
                Spacer(modifier = Modifier.height(dimensionResource(id = R.DimenRes.dimen_8)))
                // The explicit fontSize overrides the size in the style. The dp resource's number
                // is reused as sp, so a 14 dp resource gives 14 sp text.
                Text(
                    text = PromoConfig.getValueForKey(
                        context,
                        ObfuscatedStrings.getString("qNNVj")
                    ).toString(),
                    textAlign = TextAlign.Center,
                    fontSize = dimensionResource(id = R.DimenRes.textSize_14).value.sp,
                    style = SheetTypography.description2TextStyle(),
                )
            }
            // The spacing, divider and address block below are drawn whether or not a phone number
            // exists.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.DimenRes.dimen_20)))
            // Uses the theme's outline color at 40% opacity and is inset horizontally by dimen_20
            // on each side.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.DimenRes.dimen_20)),
                thickness = dimensionResource(id = R.DimenRes.dimen_1),
                color = MaterialTheme.colorScheme.outline.copy(alpha = 0.4f),
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.DimenRes.dimen_20)))

            Text(
                text = PromoConfig.getValueForKey(context, ObfuscatedStrings.getString("qNNV3")).toString(),
                textAlign = TextAlign.Center,
                style = SheetTypography.description2TextStyle()
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.DimenRes.dimen_20)))
            // Replaces the style's font family with the medium font, so the first address line is
            // set apart from the second.
            Text(
                text = contact?.customerSupportAddress1.orEmpty(),
                textAlign = TextAlign.Center,
                fontFamily = FontFamily(Font(R.FontRes.font_medium)),
                style = SheetTypography.description2TextStyle()
            )

            Text(
                text = contact?.customerSupportAddress2.orEmpty(),
                textAlign = TextAlign.Center,
                style = SheetTypography.description2TextStyle()
            )
            // Trailing space inside the scrolled content, so it is seen only after scrolling to
            // the end.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.DimenRes.dimen_30)))
        }
    }
}
