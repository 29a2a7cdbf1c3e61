/*
 * Previews HeaderBar, passing an empty trailing lambda as its last argument.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun SelectableListPreview() {
    HeaderBar {}
}
