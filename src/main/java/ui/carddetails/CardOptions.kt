/*
 * Builds the "more options" menu shown on card details as a Compose column of rows, taking card
 * settings from CardAgreementParams and labels from LocalizedStrings. MoreOptionsMenu first
 * assembles an ordered list of MenuItem entries, then renders each one as a MenuItemRow. Clicking
 * a row either reports an event to the caller's callbacks or starts an activity through
 * openCardHolderAgreement or openInfoScreen. A preview function renders the menu with fake
 * parameters.
 */
package ui.carddetails

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import cards.ui.activation.CardAgreementParams
import app.card.ui.state.AgreementEvent
import app.card.ui.state.CardAction
import app.card.ui.state.CardEvent
import app.session.ui.DetailActivity
import app.session.ui.MenuItem
import app.mobile.common.MenuItemRow
import app.session.ui.R
import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.text.ObfuscatedStrings

/**
 * Does nothing when the URL is null. The menu adds this row only when the URL is neither null nor
 * empty, so calls from the menu always carry a usable URL.
 */
private fun openCardHolderAgreement(context: Context, moreOptionsUIState: CardAgreementParams) {
    moreOptionsUIState.cardHolderAgreementURL?.let {
        val intent =
            if (moreOptionsUIState.isCardAgreementPdf) {
                // A PDF agreement gets an implicit intent with a decoded action, the URL as data
                // and a decoded type, so the system picks the app. If no app matches, the catch
                // below swallows the failure.
                Intent(ObfuscatedStrings.decode("qq2aS")).apply {
                    setDataAndType(Uri.parse(it), ObfuscatedStrings.decode("qq2a2"))
                }
            } else {
                // A non-PDF agreement opens in DetailActivity instead, with the URL passed under a
                // decoded extra key.
                Intent(context, DetailActivity::class.java).apply {
                    putExtra(ObfuscatedStrings.decode("qq2at"), it)
                }
            }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app can open this agreement; the tap is ignored.
        }
    }
}

@Composable
fun MoreOptionsMenu(
    modifier: Modifier = Modifier,
    params: CardAgreementParams,
    onCardEvent: (CardEvent) -> Unit,
    onAgreementEvent: (AgreementEvent) -> Unit,
    onDone: () -> Unit
) {
    // This context serves both the string lookups during composition and the activity starts
    // inside the click lambdas.
    val context = LocalContext.current
    val isCanadianCard = params.isCanadianCards

    // Each of these labels is looked up once and used twice: as the row text and as the title
    // handed to DetailActivity.
    val termsAndCondition = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qq2a3")).toString()
    val reportLostOrStolen = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qq2al")).toString()
    val yourRightsAndResponsibility =
        LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qq2aE")).toString()

    // Rows render in list order: the issuer statement row is always first, then the optional
    // agreement row, then the Canadian rows. The list is rebuilt on every recomposition.
    val options =
        mutableListOf<MenuItem>().apply {
            add(
                MenuItem(
                    label = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qq2ao")).toString(),
                    onClick = {
                        onCardEvent(CardAction.ViewIssuerStatementEvent)
                    },
                    navIconResId = R.DrawableIds.ic_right_arrow
                )
            )

            // For example, a null or empty URL omits this row. That leaves 1 row for a
            // non-Canadian card and 4 for a Canadian one, and 5 when both apply.
            if (!params.cardHolderAgreementURL.isNullOrEmpty()) {
                // The click reports CardHolderAgreementClicked to the caller first, then launches
                // the agreement.
                add(
                    MenuItem(
                        label = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qq2aQ")).toString(),
                        onClick = {
                            onAgreementEvent(AgreementEvent.CardHolderAgreementClicked)
                            openCardHolderAgreement(context, params)
                        },
                        navIconResId = app.session.ui.R.DrawableIds.arrowsquareout
                    )
                )
            }

            // Canadian cards get extra entries that open the detail screen with a title and text
            if (isCanadianCard) {
                add(
                    MenuItem(
                        label = termsAndCondition,
                        onClick = {
                            openInfoScreen(
                                context, termsAndCondition,
                                LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qq2a4")).toString()
                            )
                        }
                    )
                )
                add(
                    MenuItem(
                        label = reportLostOrStolen,
                        onClick = {
                            openInfoScreen(
                                context, reportLostOrStolen,
                                LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qq2av")).toString()
                            )
                        }
                    )
                )
                add(
                    MenuItem(
                        label = yourRightsAndResponsibility,
                        onClick = {
                            openInfoScreen(
                                context, yourRightsAndResponsibility,
                                LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qq2a1")).toString()
                            )
                        }
                    )
                )
            }
        }

    // The bottom padding comes from a dimension resource. Rows stack from the top, aligned to the
    // start edge.
    Column(
        modifier =
            modifier.padding(
                bottom = dimensionResource(
                    app.session.ui.R.DimenRes.dimen_100
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the label, click handler and icon reach each row. The Canadian entries set no
        // navIconResId, so they keep MenuItem's default.
        options.forEach { option ->
            MenuItemRow(
                label = option.label,
                onClick = option.onClick,
                navIconResId = option.navIconResId
            )
        }
    }
}

/**
 * Sends the title and body to DetailActivity under two decoded extra keys and starts it at once
 * from the given context.
 */
private fun openInfoScreen(context: Context, title: String, description: String) {
    Intent(context, DetailActivity::class.java).apply {
        putExtra(ObfuscatedStrings.decode("qq2ap"), title)
        putExtra(ObfuscatedStrings.decode("qq2aU"), description)
        context.startActivity(this)
    }
}

@McwPreview
@Composable
fun MoreOptionsMenuPreview() {
    MaterialTheme {
        // The callbacks are empty lambdas, so event-only rows do nothing when tapped. Which
        // optional rows appear depends on the fake URL and Canadian flag.
        val fakeParams = FakeCardAgreementParams.getParams()
        MoreOptionsMenu(
            params = fakeParams,
            onCardEvent = {},
            onAgreementEvent = {},
            onDone = {}
        )
    }
}
