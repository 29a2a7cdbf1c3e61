/*
 * Draws the home screen header: a text block on the left and a clickable menu image on the right,
 * spread across the full width. Every visible text and accessibility label is fetched while
 * composing, by turning a short key into a lookup key and resolving that against the current
 * context. The text block takes the initial focus through a remembered FocusRequester. A click on
 * the image sends a menu event to the caller's onEvent.
 */
package app.cards.ui.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.session.ui.FocusEffect
import app.ui.theme.typography.AppTypography as AppTextStyles
import app.card.ui.state.CardEvent
import app.card.ui.state.CardFlowState
import app.resources4.R as IconsR
import app.core.text.LocalizedStrings
import app.resources4.R
import app.text.ObfuscatedStrings

/**
 * Header row for the home screen: a title block and a menu icon.
 *
 * @param onEvent Callback receiving the event raised when the menu icon is clicked.
 * @param modifier Modifier applied to the row.
 */
@Composable
fun HomeHeader(
    onEvent: (CardEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember keeps one requester across recompositions, so FocusEffect and the focusRequester
    // modifier on the column both act on the same object.
    val initialFocusRequester = remember { FocusRequester() }
    // Moves the initial focus onto the title block.
    FocusEffect(focusRequester = initialFocusRequester)
    // The context is read once per composition and shared by all four string lookups below.
    val context = LocalContext.current
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // weight with fill = false lets the column shrink to leave room for the icon without
        // stretching past its content, and SpaceBetween keeps the icon at the right edge.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .focusRequester(initialFocusRequester)
                .focusable()
                .clearAndSetSemantics {
                    // clearAndSetSemantics drops the semantics of both Text children, so screen
                    // readers announce the block as one heading with a single description instead
                    // of two separate lines.
                    heading()
                    // The block is marked as a traversal group so that accessibility focus
                    // finishes it before moving on to the menu icon.
                    isTraversalGroup = true
                    contentDescription =
                        "${LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qqta7"))}"
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "${LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qqtaJ"))}",
                style = AppTextStyles.header2TitleTextStyle(),
                textAlign = TextAlign.Left,
            )
            // The dimension resource sets the vertical gap between the title and the second line.
            val space8 = dimensionResource(R.dimen.dimen_8)
            Text(
                text = "${LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qqtaT"))}",
                modifier = Modifier.padding(
                    top = space8,
                ),
                textAlign = TextAlign.Left,
                style = AppTextStyles.myCardWalletHomeHeaderTextStyle(),
            )
        }

        Image(
            painter = painterResource(IconsR.drawable.ic_menu),
            contentDescription = "${LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qqtau"))}",
            modifier = Modifier
                .semantics { isTraversalGroup = true }
                .clickable {
                    // Each click builds a new MenuClicked instance and hands it to the caller.
                    onEvent(CardFlowState.MenuClicked())
                },
        )
    }
}

/**
 * The header is previewed inside AppTheme with a handler that ignores events, so menu clicks do
 * nothing here.
 */
@McwPreview
@Composable
private fun HomeHeaderPreview() {
    AppTheme {
        HomeHeader(
            onEvent = {},
        )
    }
}
