/*
 * Shows a scrollable screen with a top app bar and one block of localized text. AgreementScreen
 * passes a listener into AgreementContent, and that listener turns card events into view-model
 * state. Back presses in the app bar become CardEvent.Back. The listener handles only that event,
 * by setting the popBackStack flag. The text is looked up from LocalizedStrings on each
 * composition, using the current context.
 */
package cards.ui.activation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import app.session.ui.RiskViewModel as AnalyticsTarget2
import app.card.ui.state.CardEvent
import app.core.text.LocalizedStrings
import app.text.ObfuscatedStrings
import app.ui.theme.typography.AppTypography
import app.session.ui.topappbar.TopAppBar

@Composable
fun AgreementScreen(viewModel: AnalyticsTarget2) {
    AgreementContent {
        // Only Back is handled, and every other CardEvent falls into the empty else branch. A new
        // event type therefore does nothing until it gets its own branch here.
        when (it) {
            is CardEvent.Back -> viewModel.popBackStack.value = true
            else -> {}
        }
    }
}

@Composable
private fun AgreementContent(eventListener: (CardEvent) -> Unit) {
    // rememberScrollState keeps the scroll position across recompositions. The bar scrolls with
    // the content because it sits inside the scrolled Column.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(colorResource(id = app.resources4.R.ColorRes.layer1BackgroundColor)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A fresh CardEvent.Back instance is built on each click and sent through eventListener.
        TopAppBar(onBackClicked = { eventListener(CardEvent.Back()) })
        ConstraintLayout(
            modifier =
                Modifier
                    .padding(
                        start = dimensionResource(id = app.resources4.R.DimenRes.margin_xs),
                        top = dimensionResource(id = app.resources4.R.DimenRes.margin_xxxs),
                        end = dimensionResource(id = app.resources4.R.DimenRes.margin_xs),
                        bottom = dimensionResource(id = app.resources4.R.DimenRes.margin_xs),
                    )
                    .fillMaxWidth()
                    .wrapContentHeight(),
        ) {
            // The key passes through getString first and then through getValueForKey with the
            // current context. The result is turned into a String with toString.
            Text(
                (
                    LocalizedStrings.getValueForKey(
                        LocalContext.current,
                        ObfuscatedStrings.getString("qqUVi"),
                    )
                ).toString(),
                style = AppTypography.description2TextStyle(),
            )
        }
    }
}
