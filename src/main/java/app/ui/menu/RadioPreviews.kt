/*
 * Stacks two radioItem rows in a Column aligned to the top and start for a preview. Both rows
 * share the same title, value and selected state. The first row carries a system gallery icon and
 * the second has none, so the row can be seen with and without an image.
 */
package app.ui.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import app.text.StringDecoder
import app.ui.topappbar.ListItem
import app.ui.topappbar.radioItem

object RadioPreviews {
    @Preview(showBackground = true)
    @Composable
    private fun buildItemList() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val item1 = ListItem(
                title = StringDecoder.getString("a1aU"),
                value = StringDecoder.getString("a1aS"),
                isSelected = true,
                image = android.R.drawable.ic_menu_gallery
            )
            radioItem(item1) {}
            // This item is identical to item1 except that its image is null.
            val item2 = ListItem(
                title = StringDecoder.getString("a1aU"),
                value = StringDecoder.getString("a1aS"),
                isSelected = true,
                image = null
            )
            radioItem(item2) {}
        }
    }
}
