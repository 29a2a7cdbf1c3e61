package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

import app.core.shopping.InputField
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.PaymentRoute
import app.legal.CurrencyFormatter
import app.core.text.LocalizedStrings
import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.session.ui.FocusEffect
import app.ui.topappbar.HeaderAlignment
import app.ui.topappbar.TopAppBar
import app.ui.theme.typography.AppTypography as CardTypography
import app.resources4.R
import app.resources4.R as DesignSystemR

import app.text.ObfuscatedStrings

@Composable
fun OrderSummary(
    modifier: Modifier = Modifier,
    gift: GiftDraft?,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onEditClick: () -> Unit,
    onApplyPromo: () -> Unit,
    promoEnabled: Boolean,
    promoCode: String,
    onScamLearnMore: () -> Unit,
    onScamDismiss: () -> Unit,
    onNavigate: (PaymentRoute) -> Unit,
    onBack: () -> Unit
) {
    // The context is read once and reused for every LocalizedStrings lookup below.
    val context = LocalContext.current

    // The requester is remembered so the same instance survives recomposition, and it is also
    // attached to the title Text below, so any focus request from FocusEffect lands on the
    // heading.
    val focusRequester = remember { FocusRequester() }
    FocusEffect(focusRequester = focusRequester)

    // Padding comes before verticalScroll, so the 16dp inset stays fixed while the content scrolls
    // inside it, and spacedBy adds 16dp between every child in addition to the explicit Spacers.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(dimensionResource(id = R.dimen.dimen_16))
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dimen_16)),
        horizontalAlignment = Alignment.Start
    ) {
        // The back icon and the bar's own onClick are separate paths: the icon always routes to
        // PaymentRoute.PaymentHome through onNavigate, while the bar's click calls onBack.
        TopAppBar(
            headerAlignment = HeaderAlignment.CenterAligned,
            navigationIcon = {
                Image(
                    painter = painterResource(id = DesignSystemR.drawable.ic_back_arrow),
                    contentDescription = (LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("q6J6J"))).toString(),
                    modifier = Modifier.clickable {
                        // This navigation is hard-wired and does not depend on gift or any other
                        // parameter.
                        onNavigate(PaymentRoute.PaymentHome)
                    }
                )
            },
            title = {
                Text(
                    text = (LocalizedStrings.getValueForKey(
                        context,
                        ObfuscatedStrings.getString("q6J67")
                    )).toString(),
                    modifier = Modifier
                        .semantics { heading() }
                        .focusRequester(focusRequester)
                        .focusable(),
                    style = CardTypography.noCardHeaderTextStyle()
                )
            },
            actions = {},
            onClick = onBack
        )

        // A null gift falls back to amount 0 and a null currency, for example toCurrencyValue(0,
        // null, true). If the formatter returns null, the fixed fallback string is used instead,
        // so formattedAmount is never null. It is computed once and reused by the amount row and
        // the confirmation sentence.
        val formattedAmount = CurrencyFormatter.toCurrencyValue(gift?.amount ?: 0, gift?.currency, true)
            ?: ObfuscatedStrings.getString("q6J65")

        // This 4dp spacer adds to the 16dp spacedBy gap, so the first row sits 36dp below the bar.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_4)))

        // A null gift or a null giftName shows the same fallback string that the delivery-method
        // row uses.
        LabelValueRow(
            label = (LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("q6J6G"))).toString(),
            value = gift?.giftName ?: ObfuscatedStrings.getString("q6J6d")
        )
        HorizontalDivider(
            thickness = dimensionResource(R.dimen.dimen_1),
            color = colorResource(id = R.color.lightGrayColor)
        )
        // This row shows formattedAmount, so it matches the amount embedded in the sentence below.
        LabelValueRow(
            label = (LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("q6J6r"))).toString(),
            value = formattedAmount
        )
        HorizontalDivider(
            thickness = dimensionResource(R.dimen.dimen_1),
            color = colorResource(id = R.color.lightGrayColor)
        )
        // The delivery method is shown as raw text, with the same fallback string when the gift or
        // the field is null.
        LabelValueRow(
            label = (LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("q6J6B"))).toString(),
            value = gift?.deliveryMethod ?: ObfuscatedStrings.getString("q6J6d")
        )
        HorizontalDivider(
            thickness = dimensionResource(R.dimen.dimen_1),
            color = colorResource(id = R.color.lightGrayColor)
        )

        // formattedAmount is passed as an extra argument to the lookup, so the localized sentence
        // embeds the same value shown in the amount row.
        Text(
            text = (LocalizedStrings.getValueForKey(
                context, ObfuscatedStrings.getString("q6J6z"), formattedAmount
            ))
                .toString(),
            color = colorResource(id = R.color.textLabelColor),
            style = CardTypography.noCardHeaderTextStyle()
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_16)))

        InfoBox(
            text = (LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("q6J6O"))).toString(),
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_16)))

        // The handlers are passed positionally with privacy before terms, so reordering them would
        // swap which link calls which callback.
        TermsAndPrivacyText(Modifier, onPrivacyClick, onTermsClick)
        // Only the text is clickable, and its 20dp vertical padding enlarges the tap area because
        // it is applied before clickable.
        Text(
            text = (LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("q6J6i"))).toString(),
            modifier = Modifier
                .padding(vertical = dimensionResource(id = R.dimen.dimen_20))
                .clickable { onEditClick() },
            style = underlineTextStyle()
        )
        Box(
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The confirm button is always enabled here. Editability and the field's value
                // come from promoEnabled and promoCode, so the caller must update promoCode for
                // typed or applied codes to appear.
                InputField(
                    onApplyPromo = onApplyPromo,
                    isConfirmButtonEnabled = true,
                    isEdit = promoEnabled,
                    inputFieldValue = promoCode,
                    innerPadding = Modifier
                        .padding(dimensionResource(R.dimen.dimen_4))
                        .fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_20)))
                // The website link calls onScamLearnMore and the phone-number link calls
                // onScamDismiss.
                ScamWarningText(
                    onWebsiteClicked = onScamLearnMore,
                    modifier = Modifier,
                    onPhoneNumberClicked = onScamDismiss
                )
            }
        }
    }
}

/**
 * Renders the screen inside AppTheme with no-op callbacks, a disabled empty promo field and a
 * GiftDraft with amount 0, so the rows show the fallback string for name and delivery method.
 */
@McwPreview
@Composable
fun OrderSummaryPreview() {
    AppTheme {
        OrderSummary(
            modifier = Modifier,
            onNavigate = {},
            onBack = {},
            gift = GiftDraft("", ObfuscatedStrings.getString("q6J6d"), 0, "", ObfuscatedStrings.getString("q6J6d"), "", "", false, "", "", null),
            onTermsClick = {},
            onPrivacyClick = {},
            onEditClick = {},
            onApplyPromo = {},
            promoEnabled = false,
            promoCode = "",
            onScamLearnMore = {},
            onScamDismiss = {}
        )
    }
}
