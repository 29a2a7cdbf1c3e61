/*
 * Shows one centered, full-width line made of a localized label, a decoded separator and the given
 * email, using app typography, color and dimension resources, with a themed preview.
 */
package app.ui.menu

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.resources4.R
import app.text.ObfuscatedStrings
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography as MenuTypography

@Composable
fun EmailIdText(
    email: String,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The label is looked up through the current context by a decoded key and turned into a String
    // before joining, so an empty email, as in the preview, leaves just the label and separator;
    // the explicit color and fontSize take precedence over the passed style.
    Text(
        text = LocalizedStrings
            .getValueForKey(context, ObfuscatedStrings.decode("a1aq"))
            .toString() + ObfuscatedStrings.decode("a1aV") + email,

        style = MenuTypography.description2TextStyle(),
        modifier =
            modifier
                .fillMaxWidth(),
        color = colorResource(id = R.ColorRes.menuSectionEmailIdColor),
        fontSize = dimensionResource(id = R.DimenRes.textSize_14).value.sp,
        textAlign = TextAlign.Center,
    )
}

@McwPreview
@Composable
private fun EmailIdTextPreview() {
    AppTheme(content = {
        EmailIdText(
            email = "",
        )
    })
}
