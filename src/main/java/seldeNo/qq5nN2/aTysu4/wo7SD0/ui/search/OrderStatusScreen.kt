/*
 * Renders the status screen for a gift card order. statusTextKeys maps the order's status to three
 * text keys, and orderStatusContent resolves them through LocalizedStrings into a headline, a
 * subtitle and an info text. Below a back toolbar and an optional OrderCard, a when on the same
 * status picks the panels and buttons that follow, and the success case asks for an in-app review.
 * User actions leave the screen only through the onEvent and onEffect callbacks, so the caller
 * owns navigation and state. Three previews render the success, on-hold and error layouts.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource

import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.session.ui.requestInAppReview
import app.text.ObfuscatedStrings
import app.ui.theme.AppTheme
import app.session.ui.topappbar.BackToolbar

import app.core.shopping.R.Drawables
import app.shopping.catalog.orders.OrderStatus
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.ReviewScreenEffect
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.ReviewScreenEvent
import app.core.resources.R.DimenRes

/**
 * With pd null, the card is skipped and the status branches fall to else, so the screen still
 * shows the pending texts, the info box and the action button. onBack reaches only ActionPanel in
 * the error branch; the toolbar's close icon sends ReviewScreenEffect.Cancel instead.
 */
@Composable
fun orderStatusContent(
    modifier: Modifier = Modifier,
    pd: GiftCardOrder? = null,
    onEvent: (ReviewScreenEvent) -> Unit,
    onEffect: (ReviewScreenEffect) -> Unit,
    onBack: () -> Unit = {},
) {
    // The context is read once because every LocalizedStrings lookup below needs it.
    val context = LocalContext.current
    // The column scrolls and is padded for the on-screen keyboard, so the taller layouts stay
    // reachable on small screens.
    Column(
        modifier =
            modifier
                .verticalScroll(rememberScrollState())
                .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The same nullable status drives both these keys and the branch below. For null,
        // statusTextKeys returns the pending texts, which matches the else branch. ORDER_REJECTED
        // gets its own headline and subtitle keys but shares its info key with ORDER_ERROR.
        val (mainTextR, subTextR, infoTextR) = statusTextKeys(pd?.orderStatus)

        // toString turns whatever getValueForKey returns into a plain String for the composables.
        val mainText = LocalizedStrings.getValueForKey(context, mainTextR).toString()
        val subText = LocalizedStrings.getValueForKey(context, subTextR).toString()
        val infoText = LocalizedStrings.getValueForKey(context, infoTextR).toString()

        // Top bar
        BackToolbar(
            title  = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("q6JjO")).toString(),
            onBackClick = { onEffect(ReviewScreenEffect.Cancel) },
            navIconRes  = Drawables.ic_cross,
        )
        Spacer(modifier = Modifier.height(dimensionResource(DimenRes.dimen_10)))
        // Only the card needs a non-null pd; the branches below render even when the order is
        // missing.
        if (pd != null) {
            OrderCard(
                modifier = Modifier,
                title = mainText,
                subtitle = subText,
                order = pd,
            )
        }

        // Inside the named branches pd is smart-cast to non-null, because pd?.orderStatus matched
        // a concrete status. That lets pd.eGiftURL and pd.orderStatus be read without a safe call.
        // ORDER_STATUS_UNKNOWN, ORDER_GENERIC_ERROR and null reach else.
        when (pd?.orderStatus) {
            OrderStatus.ORDER_SUCCESS -> {
                Spacer(modifier = Modifier.height(dimensionResource(DimenRes.margin_xs)))
                // When eGiftURL is null, a fixed fallback string is passed as giftId, so the panel
                // always receives a non-null value.
                ListActionPanel(
                    modifier,
                    false,
                    giftId =
                        pd.eGiftURL ?: ObfuscatedStrings.getString("q6Jjx"),
                    onEvent = onEvent,
                )
                Spacer(modifier = Modifier.height(dimensionResource(DimenRes.dimen_24)))
                InfoBox(
                    infoText,
                    modifier = Modifier.padding(horizontal = dimensionResource(DimenRes.dimen_14)),
                )
                // LocalActivity can be null, and the let below then skips the review request.
                // Because the effect is keyed on the status, it runs when this branch enters
                // composition, not on every recomposition.
                val activity = LocalActivity.current
                // Ask for an in-app review once the order has succeeded
                LaunchedEffect(pd.orderStatus) {
                    activity?.let {
                        // The review outcome goes back to the caller as
                        // ReviewScreenEvent.ReviewResult through onEvent.
                        requestInAppReview(it) { result ->
                            onEvent(ReviewScreenEvent.ReviewResult(result))
                        }
                    }
                }
            }
            // On-hold and processing show the info box and one ActionButton wired to onEffect, and
            // the else branch repeats this layout.
            OrderStatus.ORDER_ON_HOLD, OrderStatus.ORDER_PROCESSING -> {
                Spacer(modifier = Modifier.height(dimensionResource(DimenRes.margin_xxs)))
                InfoBox(
                    infoText,
                )
                Spacer(Modifier.height(dimensionResource(DimenRes.margin_md)))
                ActionButton(modifier, onEffect)
            }
            // Error and rejected put the ActionPanel above the info box, the reverse of the
            // success order, and the panel receives all three callbacks.
            OrderStatus.ORDER_ERROR, OrderStatus.ORDER_REJECTED -> {
                Spacer(Modifier.height(dimensionResource(DimenRes.margin_sm)))
                ActionPanel(
                    modifier,
                    true,
                    onEvent,
                    onEffect,
                    onBack,
                )
                Spacer(modifier = Modifier.height(dimensionResource(DimenRes.margin_xxs)))
                InfoBox(
                    infoText,
                )
            }
            else -> {
                Spacer(modifier = Modifier.height(dimensionResource(DimenRes.margin_xxs)))
                InfoBox(
                    infoText,
                )
                Spacer(Modifier.height(dimensionResource(DimenRes.margin_md)))
                ActionButton(modifier, onEffect)
            }
        }
    }
}

/**
 * Returns the keys for headline, subtitle and info text, in the order orderStatusContent
 * destructures them. The when is an exhaustive expression over every listed OrderStatus plus null,
 * so a new enum value must be placed in a branch before this compiles.
 */
fun statusTextKeys(orderStatus: OrderStatus?): Triple<String, String, String> {
    // This key is looked up before the when and is used only by the ERROR and REJECTED branches,
    // as their shared info-text key.
    val primaryLbl2 = ObfuscatedStrings.getString("q6J3y")
    return when (orderStatus) {
        OrderStatus.ORDER_SUCCESS -> {
            return Triple(
                ObfuscatedStrings.getString("q6J3n"),
                ObfuscatedStrings.getString("q6J31"),
                ObfuscatedStrings.getString("q6J39"),
            )
        }
        // Unknown, generic-error and null statuses share the pending texts with on-hold and
        // processing.
        OrderStatus.ORDER_ON_HOLD, OrderStatus.ORDER_PROCESSING, OrderStatus.ORDER_STATUS_UNKNOWN, null,
        OrderStatus.ORDER_GENERIC_ERROR,
        -> {
            return Triple(
                ObfuscatedStrings.getString("q6J3S"),
                ObfuscatedStrings.getString("q6J3p"),
                ObfuscatedStrings.getString("q6J3U"),
            )
        }
        OrderStatus.ORDER_ERROR -> {
            return Triple(
                ObfuscatedStrings.getString("q6J34"),
                ObfuscatedStrings.getString("q6J3v"),
                primaryLbl2,
            )
        }
        OrderStatus.ORDER_REJECTED -> {
            return Triple(
                ObfuscatedStrings.getString("q6J3H"),
                ObfuscatedStrings.getString("q6J3P"),
                primaryLbl2,
            )
        }
    }
}

/**
 * Preview of the success layout with no-op callbacks. If no activity is available, the null guard
 * means no review is requested.
 */
@McwPreview
@Composable
private fun previewOrderSuccess() {
    val pd =
        GiftCardOrder(
            ObfuscatedStrings.getString("q6JjT"),
            ObfuscatedStrings.getString("q6Jju"),
            ObfuscatedStrings.getString("q6JjM"),
            ObfuscatedStrings.getString("q6Jj7"),
            100,
            OrderStatus.ORDER_SUCCESS,
            ObfuscatedStrings.getString("q6JjJ"),
        )
    AppTheme {
        orderStatusContent(
            pd = pd,
            onEvent = {
                // Intentionally empty for preview
            },
            onEffect = {
                // Intentionally empty for preview
            },
        )
    }
}

/**
 * Preview of the on-hold layout, which shares its texts and buttons with processing.
 */
@McwPreview
@Composable
private fun previewOrderOnHold() {
    val pd =
        GiftCardOrder(
            ObfuscatedStrings.getString("q6J3E"),
            ObfuscatedStrings.getString("q6J3o"),
            ObfuscatedStrings.getString("q6J3g"),
            ObfuscatedStrings.getString("q6J3m"),
            100,
            OrderStatus.ORDER_ON_HOLD,
            ObfuscatedStrings.getString("q6J3l"),
        )
    AppTheme {
        orderStatusContent(
            pd = pd,
            onEvent = {
                // Intentionally empty for preview
            },
            onEffect = {
                // Intentionally empty for preview
            },
        )
    }
}

/**
 * Preview of the error layout, with ActionPanel above the info box; onBack keeps its empty
 * default.
 */
@McwPreview
@Composable
private fun previewOrderError() {
    val pd =
        GiftCardOrder(
            ObfuscatedStrings.getString("q6JjI"),
            ObfuscatedStrings.getString("q6Jjw"),
            ObfuscatedStrings.getString("q6JjA"),
            ObfuscatedStrings.getString("q6J3c"),
            100,
            OrderStatus.ORDER_ERROR,
            ObfuscatedStrings.getString("q6JjD"),
        )
    AppTheme {
        orderStatusContent(
            pd = pd,
            onEvent = {
                // Intentionally empty for preview
            },
            onEffect = {
                // Intentionally empty for preview
            },
        )
    }
}
