package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.theme.AppTheme

/** The legal sentence of [legalText] as one text. */
@Composable
fun LegalText() {
    Text(text = legalText())
}

/** [ExpandableText] on its own, for a surface to hold. */
@Composable
fun SurfaceWithExpandableText(text: String) {
    ExpandableText(text = text)
}

/** [LabelValueRow] with the icon's text as the label and the description as the value. */
@Composable
fun LabelValueRow(icon: String, description: String) {
    LabelValueRow(label = icon, value = description)
}

/** [AppTheme] around a preview's surface. */
@Composable
fun AppTheme(surfacePreview: @Composable () -> Unit) {
    AppTheme(content = surfacePreview)
}
