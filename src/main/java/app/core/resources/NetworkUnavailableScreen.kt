/*
 * Composes a full-screen message for when the network is unavailable. A string extra on the
 * hosting Activity's intent chooses its texts, image and circular image border. That extra selects
 * one of two branches, and each branch sets the string keys that LocalizedStrings turns into the
 * title, the image description and the body text. A tappable row at the bottom, built from
 * ic_try_again and tryAgainKey, finishes the Activity and sets the NetworkStatus flag. It acts
 * only when the context reports a network or when the extra matches a second value. The composable
 * must run inside an Activity, because its context is cast to one.
 */
package app.core.resources

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.legal.isNetworkAvailable
import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.core.resources.R.DrawableIds
import app.lib.resources4.R.ColorRes
import app.lib.resources4.R.DimenRes
import app.core.text.LocalizedStrings
import app.ui.theme.typography.AppTypography as AppTextStyles
import app.text.ObfuscatedStrings

@Composable
fun NetworkUnavailableContent() {
    val context = LocalContext.current
    // The cast throws ClassCastException if the composition's context is not an Activity, so this
    // screen cannot be hosted by a plain Context.
    val myActivity = context as Activity
    // When the intent has no such extra, the elvis fallback supplies a default type, so msgLogType
    // is never null below.
    val msgLogType =
        myActivity.intent.getStringExtra(ObfuscatedStrings.decode("a3N")) ?: ObfuscatedStrings.decode("a3j")
    // These hold lookup keys, not display text. Each composition overwrites them in the branch
    // below, so the keys shown always follow msgLogType.
    var imgTitle by rememberSaveable { mutableStateOf(ObfuscatedStrings.decode("a3n")) }
    var description by rememberSaveable { mutableStateOf(ObfuscatedStrings.decode("a3p")) }
    // These are declared without initializers, so Kotlin's definite-assignment check forces both
    // branches of the if to set all three.
    val imgBorderSize: Int
    val imageDrawable: Int
    val imageBorderColor: Int

    // In the matching branch, the border width comes from dimen_0 and the border color equals the
    // column background, so the circle around ic_connection_lost blends in. The other branch draws
    // a dimen_2 border in noNetworkBorderColor around ic_no_network.
    if (msgLogType == ObfuscatedStrings.decode("a3l")) {
        imgTitle = ObfuscatedStrings.decode("a3E")
        description = ObfuscatedStrings.decode("a3o")
        imgBorderSize = DimenRes.dimen_0
        imageDrawable = DrawableIds.ic_connection_lost
        imageBorderColor = ColorRes.layer1BackgroundColor
    } else {
        imgTitle = ObfuscatedStrings.decode("a3g")
        description = ObfuscatedStrings.decode("a3m")
        imgBorderSize = DimenRes.dimen_2
        imageDrawable = DrawableIds.ic_no_network
        imageBorderColor = ColorRes.noNetworkBorderColor
    }

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(
                    color =
                        colorResource(ColorRes.layer1BackgroundColor),
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The border is drawn on the Box, and the Image inside is padded by margin_xxxxs, which
        // leaves a gap between the picture and the circle.
        Box(
            modifier =
                Modifier
                    .padding(
                        start = 0.dp,
                        top = dimensionResource(id = DimenRes.margin_xxl),
                        end = 0.dp,
                        bottom = 0.dp,
                    )
                    .border(
                        width = dimensionResource(id = imgBorderSize),
                        color = colorResource(imageBorderColor),
                        shape = CircleShape,
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            Image(
                painter = painterResource(id = imageDrawable),
                contentDescription = LocalizedStrings.getValueForKey(context, imgTitle).toString(),
                modifier =
                    Modifier
                        .padding(dimensionResource(id = DimenRes.margin_xxxxs)),
            )
        }
        Text(
            text = LocalizedStrings.getValueForKey(context, imgTitle).toString(),
            modifier =
                Modifier
                    .padding(
                        start = dimensionResource(id = DimenRes.margin_xs),
                        top = dimensionResource(id = DimenRes.margin_xs),
                        end = dimensionResource(id = DimenRes.margin_xs),
                        bottom = 0.dp,
                    ),
            textAlign = TextAlign.Center,
            style = AppTextStyles.header1TitleTextStyle(),
        )
        Text(
            text = LocalizedStrings.getValueForKey(context, description).toString(),
            modifier =
                Modifier
                    .padding(
                        start = dimensionResource(id = DimenRes.margin_xs),
                        top = dimensionResource(id = DimenRes.margin_xxxxs),
                        end = dimensionResource(id = DimenRes.margin_xs),
                        bottom = 0.dp,
                    ),
            textAlign = TextAlign.Center,
            style = AppTextStyles.description1TextStyle(),
        )
        // Remembering the interaction source keeps one instance across recompositions. Passing
        // indication = null removes the pressed ripple from the row.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier =
                Modifier
                    .padding(dimensionResource(id = DimenRes.margin_sm))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                    ) {
                        // A tap does nothing unless isNetworkAvailable() is true or msgLogType
                        // equals this second value. With no network and any other type, the screen
                        // stays up.
                        if (context.isNetworkAvailable() ||
                            msgLogType == ObfuscatedStrings.decode("a3U")
                        ) {
                            myActivity.finish()
                            // Setting this shared flag to true happens after finish() is
                            // requested. Code observing NetworkStatus learns of the restore while
                            // the Activity is closing.
                            NetworkStatus.isNetworkRestored().value = true
                        }
                    },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        ) {
            // One key serves as both the icon's description and the link text, so the two always
            // match.
            val tryAgainKey = ObfuscatedStrings.decode("a39")
            Image(
                painter = painterResource(id = DrawableIds.ic_try_again),
                contentDescription = LocalizedStrings.getValueForKey(context, tryAgainKey).toString(),
                modifier = Modifier.padding(end = dimensionResource(id = DimenRes.margin_nano)),
                contentScale = ContentScale.None,
            )
            Text(
                text = LocalizedStrings.getValueForKey(context, tryAgainKey).toString(),
                textAlign = TextAlign.Center,
                style = AppTextStyles.linkButtonTextStyle(),
            )
        }
    }
}

/**
 * The preview wraps the screen in AppTheme so that theme-based text styles and colors resolve.
 */
@McwPreview
@Composable
private fun NetworkUnavailablePreview() {
    AppTheme {
        NetworkUnavailableContent()
    }
}
