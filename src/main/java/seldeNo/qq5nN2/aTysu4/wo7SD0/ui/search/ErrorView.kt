/*
 * Draws an error screen: a rounded banner at the top with a warning icon and a localized message,
 * with a centered retry area filling the rest of the space. Tapping the retry area calls onClick
 * with UiState.EmptyState, and the caller decides what that state change does. Each text is looked
 * up by key through LocalizedStrings with the current Context on every composition.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp

import app.resources4.R.drawable as DrawableRes
import app.resources4.R
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.UiState
import app.resources4.R.dimen as DimenRes
import app.core.text.LocalizedStrings
import app.text.ObfuscatedStrings

/**
 * The caller's modifier is applied only to the banner row, not to the outer column. The default
 * onClick does nothing, so the retry area has no effect unless a handler is passed.
 */
@Composable
fun ErrorView(
    modifier: Modifier = Modifier.Companion,
    onClick: (UiState) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(id = DimenRes.dimen_16))
    ) {
        // The .toString() turns whatever the lookup returns into the String that Text needs.
        val errorMessage = LocalizedStrings.getValueForKey(
            LocalContext.current,
            ObfuscatedStrings.getString("q6J3Z")
        ).toString()
        // Padding comes after background in the chain, so the insets fall inside the colored
        // rounded shape rather than outside it.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.errorContainer,
                    shape = RoundedCornerShape(dimensionResource(id = DimenRes.dimen_10))
                )
                .padding(
                    start = dimensionResource(id = DimenRes.margin_xxxxs),
                    end = dimensionResource(id = DimenRes.margin_xs),
                    top = dimensionResource(id = DimenRes.dimen_16),
                    bottom = dimensionResource(id = DimenRes.dimen_16),
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = DimenRes.dimen_8))
        ) {
            // The icon is pinned to the top, so a message that wraps to several lines leaves the
            // icon level with the first line. A null contentDescription marks the icon as
            // decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_warning),
                contentDescription = null,
                modifier = Modifier.align(alignment = Alignment.Top)
            )
            Text(
                text = errorMessage,
                style = AppTextStyles.labelStyle(),
            )
        }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Keying remember on onClick reuses the same lambda across recompositions and rebuilds
            // it only when a new handler arrives.
            val onRetryClick = remember(onClick) {
                { onClick(UiState.EmptyState) }
            }
            // The clickable sits on the whole column, so the label and the icon form a single tap
            // target.
            Column(
                modifier = Modifier
                    .clickable(onClick = onRetryClick),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = DimenRes.dimen_8)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The dimension's raw number is reused as sp, so a dimen of 14dp becomes 14.sp.
                Text(
                    text = LocalizedStrings.getValueForKey(
                        LocalContext.current,
                        ObfuscatedStrings.getString("q6J3u")
                    ).toString(),
                    style = AppTextStyles.bodyMediumBoldStyle(color = MaterialTheme.colorScheme.outlineVariant)
                        .copy(fontSize = dimensionResource(id = DimenRes.textSize_14).value.sp)
                )
                // The icon uses the label's key as its description, so a screen reader announces
                // the label text.
                Image(
                    painter = painterResource(id = DrawableRes.ic_refresh),
                    contentDescription = LocalizedStrings.getValueForKey(
                        LocalContext.current,
                        ObfuscatedStrings.getString("q6J3u")
                    ).toString(),
                )
            }
        }
    }
}

/**
 * Renders ErrorView with its default modifier and a no-op click handler.
 */
@Composable
fun ErrorViewPreview() {
    ErrorView()
}
