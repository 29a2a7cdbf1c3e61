/*
 * Builds two bottom-anchored Compose popups that share one card look: a rounded, bordered,
 * fixed-width box with a bold title above body text. ClipboardPopup adds a tappable row that
 * copies a whitespace-stripped value to the system clipboard. It also shows a line of text in
 * which getAnnotatedString underlines and tags a sub-span, and tapping that span opens a URI.
 * MessagePopup shows only a title and a description. Both popups report closing through
 * OnPopupDismissListener.
 */
package cards.ui.activation

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import app.core.preview.McwPreview
import app.core.text.PromoConfig
import app.resources4.R.ColorRes
import app.resources4.R.DimenRes
import app.resources4.R.FontRes
import app.resources4.R.DrawableIds
import app.ui.theme.typography.AppTypography as TypographyStyles
import app.text.ObfuscatedStrings

/**
 * Renders MessagePopup for the design-time preview with a listener that ignores dismissal, so the
 * preview needs no host state.
 */
@McwPreview
@Composable
private fun PopupPreview() {
    MessagePopup(
        ObfuscatedStrings.getString("qqUj1"),
        ObfuscatedStrings.getString("qqUj9"),
        object : OnPopupDismissListener {
            override fun onPopupDismiss() {
            }
        }
    )
}

/**
 * The caller owns visibility and should remove this popup when onDismiss fires, either from an
 * outside tap or after a copy. copyText is shown as given, formattedText sits above it, and
 * annotatedText carries the link line.
 */
@Composable
fun ClipboardPopup(
    copyText: String,
    formattedText: String,
    annotatedText: String,
    onDismiss: OnPopupDismissListener
) {
    val context = LocalContext.current
    // The clipboard service is fetched during composition with a keyed name lookup and a cast, so
    // the click handler below can reuse it without reading the context again.
    val clipboard =
        context.getSystemService(ObfuscatedStrings.getString("qqUNu")) as ClipboardManager
    // Only an outside click triggers onDismissRequest here; unlike MessagePopup, back-press
    // dismissal is left at the Popup default.
    Popup(
        alignment = Alignment.BottomCenter,
        onDismissRequest = {
            onDismiss.onPopupDismiss()
        },
        properties = PopupProperties(
            dismissOnClickOutside = true
        )
    ) {
        val radius = dimensionResource(id = DimenRes.dimen_12)
        // Border comes before background in the chain, so its stroke is drawn over the fill. Both
        // use the same radius so the corners line up.
        Box(
            modifier = Modifier
                .border(
                    width = dimensionResource(id = DimenRes.dimen_2),
                    color = colorResource(id = ColorRes.layer2BackgroundColor),
                    shape = RoundedCornerShape(radius)
                )
                .background(
                    colorResource(id = ColorRes.layer1BackgroundColor),
                    shape = RoundedCornerShape(radius)
                )
                .width(dimensionResource(id = DimenRes.dimen_250)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .padding(dimensionResource(id = DimenRes.dimen_16)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is not a parameter. It is read from PromoConfig by key and turned into
                // a string with toString.
                Text(
                    text = PromoConfig.getValueForKey(
                        context,
                        ObfuscatedStrings.getString("qqUNA")
                    ).toString(),
                    modifier = Modifier
                        .padding(bottom = dimensionResource(id = DimenRes.margin_nano)),
                    style = TypographyStyles.description1TextStyle(),
                    fontFamily = FontFamily(Font(FontRes.font_bold))
                )
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(
                        dimensionResource(id = DimenRes.margin_xxxxs)
                    ),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = formattedText,
                        style = TypographyStyles.description2TextStyle()
                    )
                    // The whole row, both the text and the copy icon, is the tap target for
                    // copying.
                    Row(
                        modifier = Modifier
                            .clickable {
                                // Only the clipboard value loses its whitespace; for example "1234
                                // 5678" is copied as "12345678", while the row still displays
                                // "1234 5678".
                                val cleanedText = copyText.filterNot { it.isWhitespace() }
                                clipboard.setPrimaryClip(
                                    ClipData.newPlainText(ObfuscatedStrings.getString("qqUjl"), cleanedText)
                                )
                                // The toast appears only on API 32 and below. From API 33 the
                                // platform shows its own clipboard confirmation, so a toast there
                                // would repeat it.
                                if (Build.VERSION.SDK_INT <= 32) {
                                    Toast.makeText(
                                        context,
                                        PromoConfig.getValueForKey(
                                            context,
                                            ObfuscatedStrings.getString("qqUjE")
                                        ).toString(),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                // Dismissal comes last, after the clip is set and any toast is
                                // shown, so one tap both copies and closes the popup.
                                onDismiss.onPopupDismiss()
                            },
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = copyText,
                            style = TypographyStyles.description2TextStyle()
                        )
                        // The icon's content description also comes from PromoConfig, so
                        // accessibility services announce a configured label.
                        Image(
                            modifier = Modifier
                                .padding(
                                    start = dimensionResource(id = DimenRes.margin_micro)
                                ),
                            painter = painterResource(id = DrawableIds.ic_copy_clipboard),
                            contentDescription = PromoConfig.getValueForKey(
                                LocalContext.current,
                                ObfuscatedStrings.getString("qqUjj")
                            ).toString(),
                            contentScale = ContentScale.Fit
                        )
                    }
                    // clickablePart must occur verbatim inside annotatedText, because
                    // getAnnotatedString finds the link range by searching for it.
                    val clickablePart = PromoConfig.getValueForKey(
                        LocalContext.current,
                        ObfuscatedStrings.getString("qqUj3")
                    ).toString()

                    val annotatedLinkString: AnnotatedString =
                        getAnnotatedString(annotatedText, clickablePart)

                    // The URI handler is read here during composition because composition locals
                    // cannot be read inside the non-composable click lambda.
                    val uriHandler = LocalUriHandler.current

                    // On a tap, the character offset is used as a zero-width range to query
                    // annotations under a keyed tag. The first match's item is opened as a URI,
                    // and a tap outside any annotated range does nothing.
                    ClickableText(
                        text = annotatedLinkString,
                        style = TypographyStyles.description2TextStyle(),
                    ) { offset ->
                        annotatedLinkString.getStringAnnotations(ObfuscatedStrings.getString("qqUjo"), offset, offset)
                            .firstOrNull()?.let { annotation ->
                                uriHandler.openUri(annotation.item)
                            }
                    }
                }
            }
        }
    }
}

/**
 * Shows a static title and description with no actions. Dismissal is left to the user and reported
 * through onDismiss.
 */
@Composable
fun MessagePopup(
    title: String,
    description: String,
    onDismiss: OnPopupDismissListener
) {
    // Dismisses on either the back button or an outside tap, and both paths call the same
    // listener.
    Popup(
        alignment = Alignment.BottomCenter,
        onDismissRequest = {
            onDismiss.onPopupDismiss()
        },
        properties = PopupProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        val radius = dimensionResource(id = DimenRes.dimen_12)
        // The shadow is applied first, without clipping, so it falls outside the rounded shape
        // while border and background stay inside it.
        Box(
            modifier = Modifier
                .shadow(
                    dimensionResource(id = DimenRes.dimen_8),
                    shape = RoundedCornerShape(radius),
                    clip = false
                )
                .border(
                    width = dimensionResource(id = DimenRes.dimen_2),
                    color = colorResource(id = ColorRes.layer2BackgroundColor),
                    shape = RoundedCornerShape(radius)
                )
                .background(
                    color = colorResource(ColorRes.layer1BackgroundColor),
                    shape = RoundedCornerShape(radius)
                )
                .width(dimensionResource(id = DimenRes.dimen_250)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .padding(dimensionResource(id = DimenRes.dimen_16)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(bottom = dimensionResource(DimenRes.margin_nano)),
                    style = TypographyStyles.description1TextStyle(),
                    fontFamily = FontFamily(Font(FontRes.font_bold))
                )
                Text(
                    text = description,
                    style = TypographyStyles.description2TextStyle()
                )
            }
        }
    }
}

/**
 * Returns the whole annotatedLinkString with one sub-span underlined and tagged for link lookup.
 * The range comes from the first occurrence of clickablePart.
 */
@Composable
fun getAnnotatedString(annotatedLinkString: String, clickablePart: String): AnnotatedString {
    val startIndex = annotatedLinkString.indexOf(clickablePart)
    // For example, with "Read the terms" and "terms", indexOf gives 9 and the end is 9 + 5 = 14,
    // which is exclusive. Style and annotation both cover 9 until 14.
    val endIndex = startIndex + clickablePart.length
    return buildAnnotatedString {
        append(annotatedLinkString)
        addStyle(
            style = paragraphBodyUnderlineSpanStyle(),
            start = startIndex,
            end = endIndex
        )
        // The annotation's value is what ClickableText passes to openUri when this range is
        // tapped.
        addStringAnnotation(
            tag = ObfuscatedStrings.getString("qqUjt"),
            annotation = ObfuscatedStrings.getString("qqUj5"),
            start = startIndex,
            end = endIndex
        )
    }
}
