/*
 * Shows an issuer statement screen inside a full-width column that scrolls vertically. The top is
 * a back toolbar with a localized title, and the statement text follows in LinkifiedText. Fixed
 * spacers sit between and after these parts. Callers pass the text and the back action, and the
 * preview supplies a fixed statement and a no-op handler inside AppTheme.
 */
package ui.carddetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource

import app.core.text.LocalizedStrings
import app.core.preview.McwPreview
import app.resources4.R
import app.session.ui.LinkifiedText
import app.text.ObfuscatedStrings
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography as TopAppBarStyles
import app.ui.topappbar.BackToolbar

@JvmField
internal val ISSUER_STATEMENT = ObfuscatedStrings.getString("qq2l3")

@McwPreview
@Composable
private fun IssuerStatementPreview() {
    AppTheme {
        IssuerScreen(statement = ISSUER_STATEMENT, onBack = {})
    }
}

@Composable
fun IssuerScreen(modifier: Modifier = Modifier, statement: String, onBack: () -> Unit) {
    // verticalScroll comes before padding in the chain, so the padding lies inside the scrolled
    // area and moves with the content.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(
                vertical = dimensionResource(R.dimen.margin_xs),
                horizontal = dimensionResource(R.dimen.margin_xxs)
            )
    ) {
        val oct_errTitle = TopAppBarStyles.appBarTitleTextStyle()
        // LocalizedStrings needs this context to resolve the toolbar title key.
        val content = LocalContext.current
        // onBack is forwarded unchanged, so what back does is up to the caller.
        BackToolbar(
            title = LocalizedStrings.getValueForKey(content, ObfuscatedStrings.getString("qq2lP"))
                .toString(), textStyle = oct_errTitle, onBack = onBack
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.dimen_12)))
        LinkifiedText(text = statement)
        Spacer(Modifier.height(dimensionResource(R.dimen.margin_xxl)))
    }
}
