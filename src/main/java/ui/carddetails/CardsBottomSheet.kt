/*
 * Shows a full-window dialog laid out like a bottom sheet for card details. BottomSheet wraps
 * everything in a Dialog, puts the fixed BackHeader on top, then a scrolling column with the FAQ
 * link, the copyable card number and the linkified body text. The back arrow and the system back
 * press both call the same onDismiss callback. Taps outside the dialog do not dismiss it.
 */
package ui.carddetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.resources4.R
import app.session.ui.LinkifiedText
import app.core.text.LocalizedStrings
import guard.strings.deobfuscate

/**
 * Renders the sheet inside AppTheme with a masked sample number and no-op callbacks, so the
 * preview needs no live data.
 */
@McwPreview
@Composable
private fun previewSheet() {
    AppTheme {
        BottomSheet(
            text = "This is a preview of the discount bottom sheet.",
            cardNumber = "5114 **** **** 1849",
            onDismiss = {},
            onFaqClick = {}
        )
    }
}

@Composable
public fun BottomSheet(
    modifier: Modifier = Modifier,
    text: String,
    onDismiss: () -> Unit,
    cardNumber: String?,
    onFaqClick: () -> Unit
) {
    // Turning off dismissOnClickOutside leaves only back press and the arrow as ways to close.
    // Turning off usePlatformDefaultWidth lets fillMaxSize span the whole window width.
    val properties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = false,
        usePlatformDefaultWidth = false
    )
    Dialog(onDismissRequest = onDismiss, properties = properties) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(colorResource(R.color.bottomModalSheetBackgroundColor))
        ) {
            // The header sits outside the scrolling column, so it stays pinned while the content
            // scrolls.
            BackHeader(onBack = onDismiss)
            // weight(1f) gives this column the height left below the header, and verticalScroll
            // lets long text scroll within it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = dimensionResource(R.dimen.dimen_14))
            ) {
                FaqLinkText(onNavigateToFaq = onFaqClick)
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_16)))
                // A null cardNumber becomes an empty string, so CopyableCardNumber is still shown,
                // just with no digits.
                CopyableCardNumber(number = cardNumber.orEmpty())
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_24)))
                LinkifiedText(text = text)
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_32)))
            }
        }
    }
}


@Composable
private fun BackHeader(onBack: () -> Unit) {
    // The context is read during composition because the title lookup below needs it.
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.bottomModalSheetBackgroundColor))
            .padding(dimensionResource(R.dimen.dimen_16)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the icon is clickable; tapping it calls onBack, which BottomSheet wires to
        // onDismiss.
        Icon(
            painter = painterResource(app.resources4.R.drawable.ic_back_arrow),
            contentDescription = "qq23k".deobfuscate(),
            modifier = Modifier.clickable { onBack() },
            tint = colorResource(R.color.secondaryButtonBorder)
        )

        val title = LocalizedStrings.getValueForKey(
            context = context,
            key = "qq23X".deobfuscate()
        ).toString()

        Text(
            text = title,
            color = colorResource(R.color.paragraphBodyTextColor),
            fontSize = dimensionResource(R.dimen.textSize_18).value.sp,
            fontWeight = FontWeight.Bold
        )

        // This empty trailing item gives SpaceBetween a third child, so the title lands between
        // the arrow and the spacer instead of against the right edge.
        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dimen_24)))
    }
}
