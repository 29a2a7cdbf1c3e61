/*
 * Shows a scrollable article page: a toolbar with a back action, a title, a subtitle and an end
 * icon, followed by HTML-formatted body text. Tapping a link in the body starts an activity for
 * that link. The screen's only state is its scroll position, and back navigation is left to the
 * caller through onBackClick.
 */
package app.session.ui

import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTheme
import app.session.resources.R as ResourcesR
import app.session.ui.topappbar.BackToolbar
import app.text.ObfuscatedStrings

/**
 * Renders the screen inside the app theme with sample values, and the strong tag shows HtmlText
 * rendering markup.
 */
@Composable
@Preview(showSystemUi = true)
private fun ScreenPreview() {
    AppTheme {
        ArticleScreen(
            title = "Title",
            subtitle = "Subtitle",
            text = "<strong>Text</strong>",
            onBackClick = { }
        )
    }
}

/**
 * When no subtitle is passed, it defaults to a string decoded each time the function is called.
 */
@Composable
fun ArticleScreen(
    title: String,
    text: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes endIcon: Int = R.drawable.ic_back_arrow,
    subtitle: String = ObfuscatedStrings.decode("qNg3L")
) {
    // Read here during composition because onLinkClicked runs later, outside composition, and
    // needs a context to start activities.
    val context = LocalContext.current
    // Remembered so the scroll offset survives recomposition, and it starts at the top.
    val scrollState = rememberScrollState(0)
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BackToolbar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(ResourcesR.dimen.dimen_16)),
            title = title,
            subtitle = subtitle,
            onBackClick = { onBackClick() },
            textStyle = MaterialTheme.typography.titleLarge,
            endIcon = endIcon
        )
        Spacer(modifier = Modifier.height(dimensionResource(ResourcesR.dimen.dimen_24)))
        // The dimen_24 value is reused as an sp font size, so the body text follows the user's
        // font scale while its padding stays in dp.
        HtmlText(
            modifier = Modifier.padding(
                start = dimensionResource(ResourcesR.dimen.dimen_24),
                end = dimensionResource(ResourcesR.dimen.dimen_24),
                bottom = dimensionResource(ResourcesR.dimen.margin_giant)
            ),
            text = text,
            onLinkClicked = {
                val intent = Intent(ObfuscatedStrings.decode("qNg3p"))
                intent.data = Uri.parse(it)
                context.startActivity(intent)
            },
            style = MaterialTheme.typography.bodyMedium.copy(fontSize = dimensionResource(ResourcesR.dimen.dimen_24).value.sp)
        )
    }
}
