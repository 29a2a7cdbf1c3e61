package ui.carddetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp

import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.resources4.R
import app.session.ui.LinkifiedText
import app.text.ObfuscatedStrings
import app.ui.theme.typography.AppTypography
/**
 * Preview entry that wraps the screen in MaterialTheme with an empty back lambda, so tapping back
 * in the preview does nothing.
 */
@McwPreview
@Composable
fun InfoScreenPreview() {
    MaterialTheme {
        InfoScreen(
            onBackClick = { }
        )
    }
}

/**
 * Informational screen
 *
 * @param onBackClick Lambda invoked when the user taps the back button
 */
@Composable
fun InfoScreen(onBackClick: () -> Unit) {

    // Read once during composition and shared by the title and body lookups, since getValueForKey
    // takes a context.
    val context = LocalContext.current
    // The title's fontSize turns the dimension's numeric value straight into sp and overrides any
    // size set by title2TextStyle.
    Scaffold(
        topBar = {
            @OptIn(ExperimentalMaterial3Api::class)
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = LocalizedStrings.getValueForKey(
                            context, ObfuscatedStrings.getString("qq2ET")
                        ).toString(),
                        fontSize = dimensionResource(R.DimenRes.textSize_20).value.sp,
                        style = AppTypography.title2TextStyle()
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        BackButtonFilledFlatIcon()
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = colorResource(R.ColorRes.layer1BackgroundColor)
                ),
            )
        },
        content = { contentPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding)
                    .background(colorResource(R.ColorRes.layer1BackgroundColor))
            ) {
                // Only vertical padding is applied here, so the text spans the full width with no
                // horizontal inset from this Column.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = dimensionResource(R.DimenRes.margin_xxxxs))
                ) {
                    // The looked-up value is turned into a plain String with toString() before it
                    // is handed to LinkifiedText.
                    LinkifiedText(
                        text = LocalizedStrings.getValueForKey(
                            context, ObfuscatedStrings.getString("qq2EA")
                        ).toString()
                    )
                }
            }
        }
    )
}
