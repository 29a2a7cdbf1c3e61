/*
 * Declares two previews of SurfaceWithExpandableText inside a Material Surface, so short and long
 * inputs can be compared side by side. The two differ only in the decoded text they pass.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import app.text.ObfuscatedStrings

@Preview(showBackground = true)
@Composable
fun SurfacePreviews() {
    Surface {
        SurfaceWithExpandableText(
            text = ObfuscatedStrings.decode("q6JEX")
        )
    }
}

@Preview(showBackground = true)
@Composable
fun SurfaceWithExpandableTextPreview() {
    // The surrounding Surface supplies the theme's surface color and matching content color behind
    // the text.
    Surface {
        SurfaceWithExpandableText(
            text = ObfuscatedStrings.decode("q6JEZ")
        )
    }
}
