package app.ui.transactions

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.widget.Toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.core.content.ContextCompat

import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.statement.WalletTransaction
import app.resources4.R
import app.text.ObfuscatedStrings
import app.resources4.R.DrawableIds
import app.ui.theme.AppTheme
import app.ui.theme.typography.TopBarTypography
import app.ui.topappbar.HeaderAlignment
import app.ui.topappbar.TopBar
import app.ui.topappbar.TopBarConfig

/**
 * Holds no state of its own and reads every value from transaction on each recomposition. Sections
 * are spaced margin_xxs apart, and within each section the caption sits margin_nano above its
 * value.
 */
@Composable
private fun TransactionContent(
    modifier: Modifier = Modifier,
    transaction: WalletTransaction
) {
    Column(
        modifier = modifier.padding(dimensionResource(id = R.DimenRes.margin_xxs)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.DimenRes.margin_xxs), Alignment.Top),
        horizontalAlignment = Alignment.Start
    ){
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.DimenRes.margin_nano), Alignment.Top),
            horizontalAlignment = Alignment.Start
        ){
            Text(
                text = LocalizedStrings.getValueForKey(
                            LocalContext.current,
                            ObfuscatedStrings.getString("qNNlv")
                        ).toString(),
                style = transactionItemCaptionStyle()
            )
            // SpaceBetween on a full-width row puts the amount at the start edge and the status
            // badge at the end edge, with the free space between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ){
                Text(
                    text = transaction.amount,
                    style = headerOneStyle()
                )
                StatusBadge(statusViewData = transaction.status)
            }
        }
        // When hasMerchantDetails is false the merchant section is not composed at all, and
        // spacedBy closes the gap, so the description section moves directly under the amount
        // section.
        if(transaction.hasMerchantDetails){
            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.DimenRes.margin_nano), Alignment.Top),
                horizontalAlignment = Alignment.Start
            ){
                Text(
                    text = LocalizedStrings.getValueForKey(
                                LocalContext.current,
                                ObfuscatedStrings.getString("qNNl2")
                            ).toString(),
                    style = transactionItemCaptionStyle()
                )
                // The merchant name goes through a regex replace before display. The description
                // uses the same pattern key, qNNlp, but a different replacement key, qNNld instead
                // of qNNlt, so the two fields can come out differently for the same input. The
                // Regex is compiled again on each recomposition. maxLines = 2 limits the text to
                // two lines.
                Text(
                    text = transaction.merchantName.replace(
                        regex = Regex(ObfuscatedStrings.getString("qNNlp")),
                        replacement = ObfuscatedStrings.getString("qNNlt")
                    ),
                    maxLines = 2,
                    style = headerTwoStyle()
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.DimenRes.margin_nano), Alignment.Top),
            horizontalAlignment = Alignment.Start
        ){
            Text(
                text = LocalizedStrings.getValueForKey(
                            LocalContext.current,
                            ObfuscatedStrings.getString("qNNlG")
                        ).toString(),
                style = transactionItemCaptionStyle()
            )
            // Uses the same pattern as the merchant name but its own replacement key, and the same
            // two-line limit.
            Text(
                text = transaction.description.replace(
                    regex = Regex(ObfuscatedStrings.getString("qNNlp")),
                    replacement = ObfuscatedStrings.getString("qNNld")
                ),
                maxLines = 2,
                style = headerTwoStyle()
            )
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.DimenRes.margin_nano), Alignment.Top),
            horizontalAlignment = Alignment.Start
        ){
            Text(
                text = LocalizedStrings.getValueForKey(
                            LocalContext.current,
                            ObfuscatedStrings.getString("qNNlB")
                        ).toString(),
                style = transactionItemCaptionStyle()
            )
            // The extra dimen_6 top padding adds to the section's margin_nano spacing, so the date
            // sits lower under its caption than the other values.
            Text(
                text = transaction.transactionDate,
                modifier = Modifier.padding(top = dimensionResource(id = R.DimenRes.dimen_6)),
                style = headerTwoStyle()
            )
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.DimenRes.margin_nano), Alignment.Top),
            horizontalAlignment = Alignment.Start
        ){
            Text(
                text = LocalizedStrings.getValueForKey(
                            LocalContext.current,
                            ObfuscatedStrings.getString("qNNlO")
                        ).toString(),
                style = transactionItemCaptionStyle()
            )
            // dimen_6 pads the row above and below and separates the ID from the copy icon. The ID
            // text also has its own dimen_2 vertical padding.
            Row(
                modifier = Modifier
                    .padding(vertical = dimensionResource(id = R.DimenRes.dimen_6)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.DimenRes.dimen_6), Alignment.Start),
                verticalAlignment = Alignment.Top
            ){
                Text(
                    text = transaction.transactionId,
                    modifier = Modifier.padding(vertical = dimensionResource(id = R.DimenRes.dimen_2)),
                    style = headerTwoStyle()
                )

                val context = LocalContext.current
                // The ClipboardManager is fetched from the composition's Context on every
                // recomposition, using a service name given by key. The non-null cast throws if
                // that lookup returns null or an object of another type.
                val clipboardManager = context.getSystemService(ObfuscatedStrings.getString("qNNl0"))
                        as ClipboardManager
                val icon = painterResource(id = DrawableIds.ic_transaction_id_copy)
                Image(
                    painter = icon,
                    contentDescription = LocalizedStrings.getValueForKey(
                        context,
                        ObfuscatedStrings.getString("qNNle")
                    ).toString(),
                    modifier = Modifier.clickable {
                        // The lambda reads transactionId from the captured transaction when the
                        // icon is tapped. newPlainText labels the clip with the qNNlx string, and
                        // setPrimaryClip replaces whatever clip the system held before.
                        val upiId = transaction.transactionId
                        clipboardManager.setPrimaryClip(
                            ClipData.newPlainText(
                                ObfuscatedStrings.getString("qNNlx"),
                                upiId
                            )
                        )

                        // Confirmation toast is shown only up to API level 32
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            // Android 13 and later show their own confirmation when an app copies
                            // to the clipboard, so the toast is only needed on older versions. Its
                            // text comes from key qNNlk.
                            Toast.makeText(
                                context,
                                LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNNlk")).toString(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                )

            }
        }
    }

}

/**
 * Composable function that represents the UI for displaying a transaction detail screen.
 *
 * @param modifier The modifier to apply to the transaction detail screen.
 * @param transaction The transaction data to display.
 * @param onBack The callback invoked when the user wants to navigate back.
 */
@Composable
fun TransactionDetailScreen(
    modifier: Modifier = Modifier,
    transaction: WalletTransaction,
    onBack: () -> Unit = {}
) {
    // Read once and reused for every text lookup, for the back action's tint, and for the content
    // below.
    val context = LocalContext.current
    val backDescription = LocalizedStrings.getValueForKey(
        context,
        ObfuscatedStrings.getString("qNNlV")
    ).toString()
    // The action list is remembered with backDescription as its only key. onBack and the tint are
    // captured when the list is first built and are kept until the back text changes.
    val navigationIcons = remember(backDescription) {
        listOf(
            TopBarConfig.AppBarAction(
                icon = DrawableIds.ic_back_chevron_arrow,
                contentDescription = backDescription,
                onClick = { onBack() },
                tint = Color(ContextCompat.getColor(context, R.ColorRes.iconColor))
            )
        )
    }

    // The title is centered. The padding the bar reports to its content lambda is applied to the
    // Box, so the details start below the bar rather than underneath it.
    TopBar(
        modifier = modifier,
        title = LocalizedStrings.getValueForKey(
            context,
            ObfuscatedStrings.getString("qNNl6")
        ).toString(),
        alignment = HeaderAlignment.CenterAligned,
        leadingActions = navigationIcons,
        titleTextStyle = TopBarTypography.appBarTitleTextStyle()
    ){ paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // The caller's modifier is applied only to the TopBar, not to this content.
            TransactionContent(modifier = Modifier, transaction = transaction)
        }
    }
}

/**
 * Composable function that represents the UI preview for displaying a transaction detail screen.
 */
@McwPreview
@Composable
private fun TransactionDetailPreview() {
    // Wraps the screen in AppTheme so the preview uses the app's styling. It passes only a
    // transaction and leaves onBack at its default no-op.
    AppTheme {
        TransactionDetailScreen(
            transaction = LocalPreviewParameterProvider<WalletTransaction>().values.first()
        )
    }
}
