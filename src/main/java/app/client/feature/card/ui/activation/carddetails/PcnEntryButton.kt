/*
 * Renders a balance card next to an info row, plus a message popup, and passes refresh taps to the
 * caller as CardAction.Clicked through onEvent. Two remembered flags drive the layout: one picks a
 * side-by-side row or a stacked column, and the other shows the popup. The info row opens the
 * popup through CardAction.ShowPcnPopup. The popup closes when it is dismissed or when the
 * lifecycle owner reaches ON_STOP.
 */
package app.client.feature.card.ui.activation.carddetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

import app.card.ui.state.CardAction
import app.card.ui.state.CardEvent
import app.core.preview.McwPreview
import app.core.text.PromoConfig
import app.resources.BalanceCard
import app.resources4.R
import app.ui.theme.AppTheme
import cards.ui.activation.MessagePopup
import ui.carddetails.InfoRow
import cards.ui.activation.OnPopupDismissListener
import app.text.ObfuscatedStrings

@Composable
fun PcnEntryButton(
    modifier: Modifier = Modifier,
    text: String?,
    enabled: Boolean = true,
    onEvent: (CardEvent) -> Unit
) {
    // Starts false and is set true only by a balance click in the row layout. Nothing here sets it
    // back, so once expanded the column layout stays for as long as this state is remembered.
    var isBalanceCardExpanded by remember { mutableStateOf(false) }
    var isPopupShowing by remember { mutableStateOf(false) }
    val btnPadding = dimensionResource(id = R.DimenRes.margin_micro)
    val lifecycleOwner = LocalLifecycleOwner.current
    var text = text ?: ObfuscatedStrings.decode("qq2EL")
    // Hide the popup once the screen is stopped
    DisposableEffect(key1 = lifecycleOwner) {
        // Only ON_STOP is handled, so a popup that was open is gone when the screen comes back.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> isPopupShowing = false
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The effect is keyed on lifecycleOwner, so a new owner disposes this observer and
        // registers a fresh one on its own lifecycle.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Expanded: info row below the card; otherwise both share one row
    if (isBalanceCardExpanded) {
        Column(
            modifier = modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BalanceCard(
                showRefresh = enabled,
                onRefresh = { onEvent.invoke(CardAction.Clicked) },
            )
            InfoRow(
                Modifier
                    .padding(btnPadding)
                    .wrapContentWidth(Alignment.End)
                    .align(Alignment.End),
                text,
            ) {
                // Only ShowPcnPopup changes state, and its showPcnPopup value can open or close
                // the popup. Any other action from InfoRow is ignored.
                when(it) {
                    is CardAction.ShowPcnPopup -> isPopupShowing = it.showPcnPopup
                    else -> null
                }
            }
        }
    } else {
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1F) gives the card all the width the wrap-content InfoRow does not take.
            BalanceCard(
                modifier = Modifier.weight(1F),
                showRefresh = enabled,
                onRefresh = { onEvent.invoke(CardAction.Clicked) },
                onBalanceClick = { isBalanceCardExpanded = true }
            )
            InfoRow(
                Modifier
                    .padding(btnPadding)
                    .wrapContentWidth(Alignment.End),
                text,
            ) {
                when(it) {
                    is CardAction.ShowPcnPopup -> isPopupShowing = it.showPcnPopup
                    else -> null
                }
            }
        }
    }

    if (isPopupShowing) {
        // Title and description are read from PromoConfig by key and turned into text with
        // toString(). The dismiss listener clears the flag, which removes the popup on the next
        // recomposition.
        MessagePopup(
            title = PromoConfig.getValueForKey(LocalContext.current, ObfuscatedStrings.decode("qq2ES")).toString(),
            description = PromoConfig.getValueForKey(LocalContext.current, ObfuscatedStrings.decode("qq2E2")).toString(),
                object : OnPopupDismissListener {
                    override fun onPopupDismiss() {
                        isPopupShowing = false
                    }
                },
        )
    }
}

@McwPreview
@Composable
private fun PcnPreview() {
    AppTheme {
    }
}
