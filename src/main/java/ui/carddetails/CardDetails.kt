package ui.carddetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.resources4.R
import app.text.ObfuscatedStrings
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography as CardTypography
import cards.ui.activation.CardDetailsState
import app.card.ui.state.CardEvent

/**
 * The modifier is applied only to the outer Column. Most sizes come from dimension resources,
 * apart from the literal 4dp, 8dp and 24dp gaps.
 */
@Composable
fun CardDetails(modifier: Modifier = Modifier, state: CardDetailsState, onEvent: (CardEvent) -> Unit) {
    // Context and clipboard are read from composition locals here, during composition, because
    // CompositionLocal.current cannot be read inside the click lambda below.
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // Read once and used in three places: the copy icon's visibility, the expiry value and the CVV
    // value.
    val showUnmaskedView = state.showUnmaskedView
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.dimen_8)),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.dimen_16)
        ),
        horizontalAlignment = Alignment.Start,
    ) {

        Column(
            verticalArrangement = Arrangement.spacedBy(
                dimensionResource(R.dimen.dimen_8)
            ),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both branches give the label weight(1f), so it takes the remaining width and
                // MaskToggle stays pushed to the end of the row in either case.
                if (state.isTap2PayCard) {
                    Row(
                        modifier = Modifier
                            .weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = app.resources4.R.drawable.ic_online),
                            contentDescription = ObfuscatedStrings.decode("qq2Nm")
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qq2NQ")).toString(),
                            fontSize = dimensionResource(R.dimen.textSize_14).value.sp,
                            style = CardTypography.cardDetailsLabelTextStyle()
                        )
                    }
                } else {
                    Text(
                        LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qq2NY")).toString(),
                        modifier = Modifier.weight(1f),
                        fontSize = dimensionResource(R.dimen.textSize_14).value.sp,
                        style = CardTypography.cardDetailsLabelTextStyle()
                    )
                }
                // onEvent reaches MaskToggle unchanged, and this composable emits no events of its
                // own.
                MaskToggle(onEvent = onEvent, state = state)
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // displayCardNumber is shown exactly as the state holds it, masked or not. This
                // composable does no masking of the number itself.
                Text(
                    state.displayCardNumber,
                    fontSize = dimensionResource(R.dimen.textSize_16).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    style = CardTypography.cardDetailsLabelTextStyle().copy(fontFeatureSettings = ObfuscatedStrings.decode("qq2NC"))
                )
                // Both conditions must hold. For example, if showUnmaskedView is true but
                // revealedCardDetailsViewData is null or has a null pan, no copy icon appears.
                if (showUnmaskedView && state.revealedCardDetailsViewData?.pan != null) {
                    Image(
                        painter = painterResource(id = app.resources4.R.drawable.ic_copy),
                        contentDescription = ObfuscatedStrings.decode("qq2NP"),
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.dimen_20))
                            .clickable {
                                // Copies the revealed card number to the clipboard
                                state.revealedCardDetailsViewData!!.pan?.let {
                                    // The click re-reads pan through ?.let, so a null pan at click
                                    // time simply copies nothing. The clipboard takes an
                                    // AnnotatedString, hence the wrapping.
                                    clipboardManager.setText(
                                        AnnotatedString(
                                            text = it
                                        )
                                    )
                                }
                            }
                    )
                }
            }
        }
        Spacer(modifier = Modifier.width((dimensionResource(R.dimen.margin_nano))))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.Top
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_8)),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qq2N1")).toString(),
                    fontSize = dimensionResource(R.dimen.textSize_14).value.sp,
                    style = CardTypography.cardDetailsLabelTextStyle()
                )

                // Three cases: when masked, a fixed decoded string is shown whatever the revealed
                // data holds. When unmasked with an expiry present, that expiry is shown. When
                // unmasked but the data or its expiry is null, a second fixed decoded string is
                // shown.
                val cardExpiry = if (!showUnmaskedView) {
                    ObfuscatedStrings.decode("qq2Nn")
                } else state.revealedCardDetailsViewData?.expiry ?: ObfuscatedStrings.decode("qq2N9")
                Text(
                    cardExpiry,
                    fontSize = dimensionResource(R.dimen.textSize_16).value.sp,
                    fontWeight = FontWeight.Medium,
                    style = CardTypography.cardDetailsLabelTextStyle().copy(
                        fontFeatureSettings = ObfuscatedStrings.decode("qq2Np")
                    )
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_8)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qq2NS")).toString(),
                    fontSize = dimensionResource(R.dimen.textSize_14).value.sp,
                    style = CardTypography.cardDetailsLabelTextStyle()
                )

                // The elvis belongs to the else branch, so this gives the same three cases as
                // expiry. When masked, the value is a fixed string. When unmasked, it is the
                // revealed cvv, or a fallback string if that is null.
                val cvvText = if (!showUnmaskedView) {
                    ObfuscatedStrings.decode("qq2Nt")
                } else state.revealedCardDetailsViewData?.cvv
                ?: ObfuscatedStrings.decode("qq2N2")
                Text(
                    cvvText,
                    fontSize = dimensionResource(R.dimen.textSize_16).value.sp,
                    fontWeight = FontWeight.Medium,
                    style = CardTypography.cardDetailsLabelTextStyle().copy(
                        fontFeatureSettings = ObfuscatedStrings.decode("qq2N5")
                    )
                )
            }
        }
    }
}

/**
 * This preview shows the masked tap-to-pay layout: the online icon with its label, the toggle, the
 * card number without a copy icon, and the masked expiry and CVV strings.
 */
@McwPreview
@Composable
private fun CardDetailsPreview() {
    AppTheme {
        CardDetails(
            state = CardDetailsState(
                displayCardNumber = "4139 1234 5678 9527",
                showUnmaskedView = false,
                isTap2PayCard = true
            ),
            onEvent = {},
        )
    }
}
