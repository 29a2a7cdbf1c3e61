/*
 * Composable image button that copies the given text, with all whitespace removed, to the
 * clipboard and then briefly shows a check icon. A click runs the remembered lambda, which writes
 * the clip and sets isCopied. That state change restarts the LaunchedEffect, which waits 1500 ms
 * and clears the flag, switching the icon back.
 */
package app.ui.topappbar

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.session.ui.R.drawable as DrawableIds
import app.session.resources4.R.dimen as DimenRes
import app.text.StringDecoder
import kotlinx.coroutines.delay

@Composable
fun CopyButton(
    modifier: Modifier = Modifier,
    iconSize: Int = DimenRes.copy_to_clipboard_icon_size,
    text: String
) {
    val context = LocalContext.current
    // Remembered across recompositions; picks the icon and keys the reset effect.
    val isCopied = remember { mutableStateOf(false) }
    // Switch back to the copy icon a short while after copying
    LaunchedEffect(isCopied.value) {
        if (isCopied.value) {
            delay(1500)
            isCopied.value = false
        }
    }

    val icon = if (isCopied.value) {
        painterResource(id = DrawableIds.ic_tabler_icon_check)
    } else {
        painterResource(id = DrawableIds.ic_copy_clipboard)
    }

    // Keyed on context and text so a changed text builds a new lambda rather than copying a stale
    // value.
    val copyToClipboardLambda = remember(context, text) {
        {
            val clipboard = context
                .getSystemService(StringDecoder.getString("qNfog")) as ClipboardManager
            val clip =
                ClipData.newPlainText(StringDecoder.getString("qNfoQ"), text.filterNot { it.isWhitespace() })
            clipboard.setPrimaryClip(clip)
            // Flipping to true restarts the effect keyed on this value.
            isCopied.value = true
        }
    }

    Image(
        painter = icon,
        contentDescription = StringDecoder.getString("qNfoo"),
        modifier = modifier
            .clickable(onClick = copyToClipboardLambda)
            .size(dimensionResource(iconSize))
    )
}
