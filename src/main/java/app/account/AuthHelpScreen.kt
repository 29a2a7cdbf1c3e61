package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import app.core.text.LocalizedStrings
import app.resources4.R
import app.text.ObfuscatedStrings
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography

@Composable
fun AuthHelpContent(modifier: Modifier = Modifier) {
    // The context is read once per composition and shared by all three string lookups.
    val context = LocalContext.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.margin_xs))
    ) {
        // The title fills the full width, so TextAlign.Center centers it across the column rather
        // than within its own text width.
        Text(
            text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYy")).toString(),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTypography.title2TextStyle()
        )
        // The rowCount of 2 must match the number of child Text items, so adding a line means
        // raising it and giving the new item the next rowIndex.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .semantics { collectionInfo = CollectionInfo(rowCount = 2, columnCount = 1) }
        ) {
            // In the first row, its bottom padding of margin_xxxs plus the second row's top
            // margin_xxxs sets the gap between the two lines.
            Text(
                text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaY4")).toString(),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.margin_xxxxs),
                        top = dimensionResource(R.dimen.margin_xs),
                        end = dimensionResource(R.dimen.margin_xxxxs),
                        bottom = dimensionResource(R.dimen.margin_xxxs)
                    )
                    .semantics { collectionItemInfo = CollectionItemInfo(rowIndex = 0, rowSpan = 1, columnIndex = 0, columnSpan = 1) },
                style = AppTypography.description2TextStyle()
            )
            // The second row, with rowIndex 1, has no bottom padding, so any space below it comes
            // from whatever follows the column.
            Text(
                text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYv")).toString(),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.margin_xxxxs),
                        top = dimensionResource(R.dimen.margin_xxxs),
                        end = dimensionResource(R.dimen.margin_xxxxs)
                    )
                    .semantics { collectionItemInfo = CollectionItemInfo(rowIndex = 1, rowSpan = 1, columnIndex = 0, columnSpan = 1) },
                style = AppTypography.description2TextStyle()
            )
        }
    }
}

@Preview
@Composable
private fun AuthHelpPreview() {
    AppTheme {
        AuthHelpContent()
    }
}
