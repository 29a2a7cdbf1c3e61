/*
 * Shows a card number in a rounded row next to an icon that copies the number to the clipboard
 * when tapped. A remembered checked flag ties the two together. It starts false; the first tap
 * copies and sets it true, and after that the icon shows a check and further taps copy nothing.
 * The displayed text splits the raw string into groups of four joined by a looked-up separator,
 * while the copied text only has whitespace stripped.
 */
package ui.carddetails

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import cards.ui.activation.titleOneStyle
import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.resources4.R
import app.core.text.LocalizedStrings
import app.text.ObfuscatedStrings

/**
 * Renders the row inside AppTheme with a fixed 19-character sample number.
 */
@Composable
@McwPreview
private fun CardNumberPreview() {
    AppTheme {
        CopyableCardNumber(
            number = "2820200322321120001",
        )
    }
}

@Composable
fun CopyableCardNumber(
    modifier: Modifier = Modifier,
    number: String,
) {
    // Because it is held with remember, the flag survives recomposition but starts over as false
    // when this composable leaves and re-enters the composition; nothing here resets it.
    var checked by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val clipboard = context.getSystemService(
        ObfuscatedStrings.getString("qq2mf")
    ) as ClipboardManager
    val separator = ObfuscatedStrings.getString("qq2mv")
    // Digits are shown in groups of four
    val formattedNumber = if (number.isNotEmpty()) {
        // For the preview's 19-character number this gives the groups 2820, 2003, 2232, 1120 and
        // 001, with the last group keeping the three leftover characters.
        number.chunked(4).joinToString(separator)
    } else {
        // An empty number shows only the separator instead of blank text.
        separator
    }
    val icon = if (checked) painterResource(app.resources4.R.DrawableRes.ic_tabler_icon_check)
    else painterResource(app.resources4.R.DrawableRes.ic_copy_clipboard)
    val copyDescription = LocalizedStrings.getValueForKey(
        context,
        ObfuscatedStrings.getString("qq2mn")
    ).toString()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                colorResource(R.ColorRes.layer1BackgroundColor),
                RoundedCornerShape(dimensionResource(R.DimenRes.margin_xxxxs))
            )
            .padding(dimensionResource(R.DimenRes.dimen_16)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = formattedNumber,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            style = titleOneStyle()
        )
        Image(
            painter = icon,
            contentDescription = copyDescription,
            modifier = Modifier.clickable {
                // This guard means a copy happens at most once per remembered state; later taps
                // skip the copy and only assign true again.
                if (!checked) {
                    // Whitespace is removed so the clip holds the bare characters even if the
                    // caller passed spaces; the on-screen grouping is never copied.
                    val clipboardNumber = number.filterNot { it.isWhitespace() }
                    val clip = ClipData.newPlainText(
                        ObfuscatedStrings.getString("qq2mp"),
                        clipboardNumber
                    )
                    clipboard.setPrimaryClip(clip)
                    // Only API level 32 (S_V2) and lower get a toast confirming the copy; newer
                    // levels copy silently here.
                    val isOSBelow13 = Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2
                    if (isOSBelow13) {
                        val copiedMsg = LocalizedStrings.getValueForKey(
                            context,
                            ObfuscatedStrings.getString("qq2mU")
                        ).toString()
                        Toast.makeText(context, copiedMsg, Toast.LENGTH_SHORT).show()
                    }
                }
                // Setting the flag here swaps the icon to the check on the next recomposition.
                checked = true
            }
        )
    }
}
