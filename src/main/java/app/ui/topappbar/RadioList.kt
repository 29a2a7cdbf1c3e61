/*
 * Renders a stateless list of selectable rows, each holding a radio button, an optional icon and a
 * title. radioList walks the given items and calls radioItem for each one, placing a divider after
 * every row. Selection is read only from each item's isSelected. A tap only reports the tapped
 * item through onSelect, so the caller must rebuild the list with new selection flags before the
 * marks change.
 */
package app.ui.topappbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.core.preview.McwPreview
import app.resources4.R.ColorRes
import app.resources4.R.DimenRes
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography

/**
 * This preview and the next differ only in the arguments passed to ListItem. Both pass an empty
 * onSelect, so taps do nothing.
 */
@McwPreview
@Composable
private fun previewRadioItem() {

    AppTheme {
        radioItem(ListItem(0, "Title", false)) {}
    }
}

@McwPreview
@Composable
private fun previewRadioItemAlt() {

    AppTheme {
        radioItem(ListItem(0, "Yert", true)) {}
    }
}

/**
 * The whole row is selectable and the RadioButton has its own onClick. Both paths call onSelect
 * with the same item, so a tap on either reports one selection.
 */
@Composable
fun <T> radioItem(item: ListItem<T>, onSelect: (ListItem<T>) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = dimensionResource(DimenRes.margin_xxxs))
            .selectable(selected = item.isSelected, onClick = { onSelect(item) }),
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(DimenRes.margin_xxxxs),
            Alignment.Start
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        RadioButton(
            item.isSelected, onClick = { onSelect(item) },
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(ColorRes.radioButtonSelectedColor),
                unselectedColor = colorResource(ColorRes.radioButtonSelectedColor)
            )
        )

        // When image is null, no Image is emitted. spacedBy only adds gaps between children that
        // exist, so no empty gap is left.
        item.image?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(DimenRes.dimen_24))
            )
        }

        // weight(1f) lets the title take all width left after the button and icon, so long titles
        // wrap inside the row.
        Text(
            item.title,
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .weight(1f),
            style = AppTypography.description2TextStyle().copy(
                fontWeight = FontWeight.W500
            )
        )
    }
}

@Composable
fun <T> radioList(
    list: List<ListItem<T>>, onSelect: (ListItem<T>) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // A divider follows every item, including the last. An empty list renders an empty Column.
        list.forEach {
            radioItem(item = it, onSelect = onSelect)
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(DimenRes.dimen_16))
                    .padding(vertical = dimensionResource(DimenRes.dimen_8)),
                thickness = dimensionResource(DimenRes.dimen_1),
                color = colorResource(ColorRes.dividerColor)
            )
        }

    }

}
