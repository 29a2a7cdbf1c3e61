/*
 * Previews a single LabelValueRow, passing decoded strings as both its icon and its description.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import app.text.ObfuscatedStrings

@Preview(showBackground = true)
@Composable
fun SearchHeaderPreview() {
    LabelValueRow(
        icon = ObfuscatedStrings.decode("q6JQ"),
        description = ObfuscatedStrings.decode("q6Jf"),
    )
}
