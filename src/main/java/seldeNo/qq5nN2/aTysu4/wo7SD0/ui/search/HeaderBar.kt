/*
 * Draws a full-width header with a back arrow pinned to the start and a title centred over it,
 * both texts looked up from LocalizedStrings by key. Tapping the arrow hands
 * PaymentRoute.PaymentHome to the caller's onNavigate, so the caller does the navigating. The
 * title carries heading semantics and is tied to the focus requester given to FocusEffect.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import app.text.ObfuscatedStrings

import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.PaymentRoute
import app.core.text.LocalizedStrings
import app.ui.theme.AppTheme
import app.session.ui.R
import app.session.ui.FocusEffect
import app.ui.theme.typography.AppTypography as TextStyles

@Composable
fun HeaderBar(modifier: Modifier = Modifier, onNavigate: (PaymentRoute) -> Unit) {
    // Remembered so one requester outlives recomposition; the title's focusable() is what lets it
    // take the focus this requester asks for.
    val focusRequester = remember { FocusRequester() }
    FocusEffect(focusRequester = focusRequester)
    val context = LocalContext.current
    // The Box overlays its children, so the title stays centred across the full width whatever the
    // arrow's size.
    Box(modifier = modifier.fillMaxWidth()) {
        Image(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = LocalizedStrings.getValueForKey(
                context,
                ObfuscatedStrings.getString("q6JNV")).toString(),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clickable(
                    onClick = { onNavigate(PaymentRoute.PaymentHome) }
                )
        )
        // Title
        Text(
            text = LocalizedStrings.getValueForKey(context,
                ObfuscatedStrings.getString("q6JN6")).toString(),
            modifier = Modifier
                .align(Alignment.Center)
                .semantics { heading() }
                .focusRequester(focusRequester)
                .focusable(),
            style = TextStyles.noCardHeaderTextStyle()
        )
    }
}

@Composable
@Preview(showBackground = true)
fun HeaderBarPreview() {
    // AppTheme wraps the preview so the header's text style resolves, and onNavigate does nothing
    // here.
    AppTheme {
        HeaderBar(
            onNavigate = { }
        )
    }
}
