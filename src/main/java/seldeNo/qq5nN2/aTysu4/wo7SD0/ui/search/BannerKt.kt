/*
 * Renders a one-line, pill-shaped status label from a StatusViewData: its colour token picks the
 * text and background colours, and its text key is looked up as a localized string. When that
 * string is blank, nothing is drawn.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp

import app.core.text.LocalizedStrings
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.StatusViewData
import app.resources4.R

/**
 * A composable that displays a banner based on a [StatusViewData] object.
 *
 * @param statusViewData The data for the banner to display.
 * @param onTextLayout Callback to get the text layout result.
 */
@Composable
fun TokenBanner(
    statusViewData: StatusViewData,
    onTextLayout: (TextLayoutResult) -> Unit
) {
    // buttonColors turns the token into the textColor used for the glyphs and the baseColor used
    // to fill the rounded background.
    val colors = buttonColors(statusViewData.colorToken)
    val context = LocalContext.current
    // toString turns whatever getValueForKey returns into a plain String, so the blank check below
    // works on it.
    val text = LocalizedStrings.getValueForKey(context, statusViewData.textKey).toString()

    // For an empty or whitespace-only string, no Text is emitted, so onTextLayout is never called
    // and the banner takes no space.
    if (text.isNotBlank()) {
        // The background comes before the padding, so the rounded fill covers the padded area. The
        // two padding calls add up, giving two dimen_2 at the top and one at the bottom. The dp
        // number of dimen_12 is reused as an sp font size.
        Text(
            text = text,
            color = colors.textColor,
            fontSize = dimensionResource(R.dimen.dimen_12).value.sp,
            maxLines = 1,
            onTextLayout = onTextLayout,
            modifier = Modifier
                .background(
                    color = colors.baseColor,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_16))
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.dimen_10),
                    vertical = dimensionResource(R.dimen.dimen_2)
                )
                .padding(top = dimensionResource(R.dimen.dimen_2))
        )
    }
}
